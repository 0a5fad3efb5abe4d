// Stand-in for Flutter's ViewUtils.ViewVisitor.
package f8;

import android.view.View;

public interface c_2 {
    boolean e(View view);
}
