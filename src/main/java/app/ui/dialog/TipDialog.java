package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvovex.cc.R;

/**
 * A notice with a title, a message and one confirm button; the button runs its listener and closes
 * the notice.
 */
public class TipDialog {
    public final Dialog dialog;
    private final TextView title;
    private final TextView message;
    private final TextView confirm;

    public TipDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_tip);
        title = dialog.findViewById(R.id.tv_tip_title);
        message = dialog.findViewById(R.id.tv_tip_message);
        confirm = dialog.findViewById(R.id.btn_tip_confirm);
    }

    public TipDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public TipDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public TipDialog setConfirmButton(String text, final View.OnClickListener listener) {
        confirm.setText(text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /** Shows the notice over the window of anchor, unless that window is gone. */
    public void show(View anchor) {
        if (anchor != null && anchor.getContext() instanceof Activity && ((Activity) anchor.getContext()).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
