// Stand-in for androidx.viewbinding (no registry here serves it): only what the app's bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
