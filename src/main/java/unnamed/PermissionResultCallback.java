package unnamed;

import java.util.List;

/**
 * 获取授权结果
 */
public interface PermissionResultCallback {

    /**
     * 权限请求的回调
     *
     * @param allGranted     是否全部授权
     * @param grantedList    被授权列表
     * @param deniedList     被拒绝列表
     */
    void onResult(boolean allGranted,
                  List<String> grantedList,
                  List<String> deniedList);
}
