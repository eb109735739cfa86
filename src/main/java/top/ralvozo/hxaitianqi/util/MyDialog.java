/*
 * Builds themed dialogs from a layout with a title, a message, up to two buttons and an optional
 * terms-and-privacy row. Callers chain Builder setters and then call create, which inflates the
 * layout, fills or hides each part according to what was set, and wires the clicks. Any layout
 * passed to setContentView needs the same view ids as the default one, because create looks them
 * up without checking for null.
 */
package top.ralvozo.hxaitianqi.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.ui.webview.MyWebView;

/**
 * 使用自定义布局实现Dialog效果，创建对话框
 */
public class MyDialog extends Dialog {
    public MyDialog(@NonNull Context context) {
        super(context);
    }

    public MyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 写一个静态内部类Builder
     */

    public static class Builder {
        private Context context;
        private String title, message, positiveButtonText, negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;
        /**
         * Size in pixels given to the title drawable's bounds; only used when a drawable was set.
         */
        private int dWidth,dHeight;
        private Drawable drawable = null;
        /**
         * A layout resource id; 0 means unset, and create then uses the default alert layout.
         */
        private int contentVeiw;
        private boolean service = false;
        private boolean fromHtml = false;
        private boolean isCopyTitle = false;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setService(boolean service) {
            this.service = service;
            return this;
        }

        public Builder setFromHtml(boolean fromHtml) {
            this.fromHtml = fromHtml;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 确定按钮被点击的事件
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 取消按钮被点击的事件
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Width and height are needed because setCompoundDrawables draws with the drawable's own
         * bounds, which create sets from these values.
         */
        public Builder setDrawable(Drawable drawable, int width, int heigth) {
            this.drawable = drawable;
            dWidth = width;
            dHeight = heigth;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public Builder setContentView(int layoutid) {
            this.contentVeiw = layoutid;
            return this;
        }

        public Builder setCopyTitle(boolean copyTitle) {
            isCopyTitle = copyTitle;
            return this;
        }

        /**
         * create方法创建对话框
         */
        public MyDialog create() {
            View view;
            LayoutInflater inflater = LayoutInflater.from(context);
            // The dialog is declared final so the click listeners below can dismiss it and pass it
            // to the caller's listener.
            final MyDialog dialog = new MyDialog(context, R.style.DialogStyle);
            dialog.setCanceledOnTouchOutside(cancelOutside);

            // Views are inflated with a null parent, so the root's layout params are replaced by
            // the wrap-content params given to setContentView at the end.
            if (contentVeiw != 0)
                view = inflater.inflate(contentVeiw, null);
            else {
                view = inflater.inflate(R.layout.layout_alert_dialog, null);
            }

            // A null title hides the title view entirely, and in that case the drawable is never
            // attached.
            TextView title_dialog = view.findViewById(R.id.title);
            if (title == null) {
                title_dialog.setVisibility(View.GONE);
            } else {
                title_dialog.setText(title);
                if(drawable!=null){
                    // Bounds must be set before attaching; for example, setDrawable(icon, 48, 48)
                    // draws a 48 by 48 pixel icon at the start of the title.
                    drawable.setBounds(0,0,dWidth,dHeight);
                    title_dialog.setCompoundDrawables(drawable,null,null,null);
                }
            }

            // This copies whatever text the title view holds at build time, and it runs even when
            // the title was hidden.
            if(isCopyTitle) new CopyLibrary(title_dialog.getContext(),title_dialog).init();// 复制文字

            TextView message_dialog = view.findViewById(R.id.message);
            if (message == null) {
                message_dialog.setVisibility(View.GONE);
            } else {
                // From Android N on, the compact HTML mode is used; older versions call the
                // single-argument fromHtml instead.
                if (fromHtml){
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        message_dialog.setText(Html.fromHtml(message,Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        message_dialog.setText(Html.fromHtml(message));
                    }
                }else message_dialog.setText(message);
            }
            //显示确定按钮，并为确定按钮处理点击事件
            RelativeLayout rel = view.findViewById(R.id.sure_layout);
            TextView sure_text = view.findViewById(R.id.sure_text);
            // A button is shown only when it has both non-empty text and a listener; otherwise its
            // whole row is hidden.
            if (!TextUtils.isEmpty(positiveButtonText) && positiveButtonClickListener != null) {
                sure_text.setText(positiveButtonText);
                rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the caller's listener runs, so the
                        // listener does not need to dismiss it.
                        dialog.dismiss();
                        positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            } else {
                rel.setVisibility(View.GONE);
            }

            RelativeLayout quit_layout = view.findViewById(R.id.quit_layout);
            TextView quit_text = view.findViewById(R.id.quit_text);
            if (!TextUtils.isEmpty(negativeButtonText) && negativeButtonClickListener != null) {
                quit_text.setText(negativeButtonText);
                quit_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            } else {
                quit_layout.setVisibility(View.GONE);
            }

            // When service is false, the terms row keeps the visibility set in the layout.
            if (service) {
                LinearLayout service_area = view.findViewById(R.id.service_area);
                service_area.setVisibility(View.VISIBLE);
                TextView agreement = view.findViewById(R.id.agreement);
                agreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent stt = new Intent(context, MyWebView.class);//用户协议
                        // The "key" extra tells the web view to show the agreement; the privacy
                        // link below sends no extra and relies on the page's default.
                        stt.putExtra("key", "agreement");
                        context.startActivity(stt);
                    }
                });
                TextView privacy = view.findViewById(R.id.privacy);
                privacy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent stt = new Intent(context, MyWebView.class);// 隐私政策
                        context.startActivity(stt);
                    }
                });
            }

            // The content view is set last, after every child is configured, and the dialog is
            // returned without being shown.
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
