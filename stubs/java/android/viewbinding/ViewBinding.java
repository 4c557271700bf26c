// Stand-in for the view binding runtime's ViewBinding interface (the databinding runtime implements it).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
