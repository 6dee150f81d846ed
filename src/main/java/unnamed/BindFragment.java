/*
 * The login flow reused in binding mode, marked by isBind returning true.
 */
package unnamed;

/**
 * The login screen's steps used to add a phone, WeChat or Huawei ID to the signed-in user.
 */
public class BindFragment extends LoginHomeFragment {

    @Override
    public boolean isBind() {
        return true;
    }
}
