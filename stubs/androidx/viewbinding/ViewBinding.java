/* Stand-in for AndroidX's ViewBinding interface (androidx.databinding is not served). */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
