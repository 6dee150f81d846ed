// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks, not served by any registry reached here).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
