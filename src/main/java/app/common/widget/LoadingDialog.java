package app.common.widget;

import android.app.Dialog;
import android.content.Context;

import com.ixvovex.cc.R;

/**
 * A spinner with a short text that the user cannot tap away; closed by the screen once its data has
 * answered.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
