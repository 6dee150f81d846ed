// Stand-in for androidx.viewbinding.ViewBinding (androidx databinding's viewbinding, which no registry
// reached here serves): the interface permissionx's dialog layouts implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
