/*
 * Shows a modal message with a confirm button and an optional cancel button, looking up its theme,
 * layout and view ids by resource name at run time instead of through R constants. The theme is
 * resolved in the constructor; the layout is inflated and wired in onCreate, which runs on first
 * show, so setShowCancelButton must be called before show to take effect. The back key cannot
 * close it.
 */
package com.miviren.commonsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class WFDialog extends Dialog {
    public interface OnCancelClickListener{
        void onCancelClick();
    }
    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

    private OnConfirmClickListener listener;
    private OnCancelClickListener cancelListener;

    private String message;
    private boolean showCancelButton = true;

    public WFDialog(@NonNull Context context, String message, OnConfirmClickListener listener) {
        this(context, message, listener, null);
    }

    /**
     * Returns this so it can be chained after construction; it has effect only before onCreate
     * runs.
     */
    public WFDialog setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        return this;
    }

    public WFDialog(@NonNull Context context,
            String message, OnConfirmClickListener listener,
            OnCancelClickListener cancelListener) {
        // The style is looked up by name; if it is absent getIdentifier yields 0 and the Dialog
        // falls back to the context's default dialog theme.
        super(context, getStyleId(context,"ZhhyTipsDialogTheme"));
        this.message = message;
        this.listener = listener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext()).inflate(
                getLayoutId(getContext(),"zhhy_tips_dialog_layout"), null);

        ((TextView) contentView.findViewById(getId(getContext(),"zhhy_tips_dialog_layout_tips"))).setText(message);
        TextView confirmButton = contentView.findViewById(getId(getContext(),"zhhy_tips_dialog_layout_confirmButton"));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                if (listener != null)
                    listener.onConfirmClick();
                dismiss();
            }
        });
        TextView cancelButton = contentView.findViewById(getId(getContext(),"zhhy_tips_dialog_layout_cancelButton"));
        if (showCancelButton) {
            cancelButton.setVisibility(View.VISIBLE);
            // Like confirm, cancel always dismisses, even with no cancel listener.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null)
                        cancelListener.onCancelClick();
                    dismiss();
                }
            });
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        this.setContentView(contentView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming BACK keeps the dialog open; other keys get normal handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public static int getLayoutId(Context context,String resName)
    {
        return getIdByName(context,"layout", resName);
    }

    public static int getId(Context context,String resName) {
        return getIdByName(context, "id", resName);
    }

    public static int getStyleId(Context context,String resName) {
        return getIdByName(context, "style", resName);
    }

    /**
     * Resolves a resource of the given type in the app's own package; Resources.getIdentifier
     * returns 0 when no resource has that name.
     */
    public static int getIdByName(Context context,String className, String resName)
    {
        String pkgName = context.getPackageName();
        return context.getResources().getIdentifier(resName, className, pkgName);
    }

    public static int getDrawableId(Context context, String resName) {
        return getIdByName(context, "drawable", resName);
    }
}
