// Stand-in for Huawei account kit (com.huawei.hms:hwid, not served by any registry reached here): the sign-in service.
package com.huawei.hms.support.feature.service;

import android.content.Intent;

public interface AuthService {
    Intent getSignInIntent();
}
