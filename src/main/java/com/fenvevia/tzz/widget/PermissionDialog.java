/*
 * Builds a dialog that back presses and outside taps cannot dismiss, showing the permissions
 * layout. The overridden setContentView inflates that layout, keeps its root in contentView, and
 * passes the content_tv text to highlightLinks. highlightLinks makes each bracketed agreement or
 * policy title clickable, and a tap opens UserAgreementActivity with the key "userArgument" or
 * "privacyPolicy".
 */
package com.fenvevia.tzz.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ui.mine.set.UserAgreementActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PermissionDialog extends Dialog {
    public Context context;
    public View contentView;

    public PermissionDialog(@NonNull Context context) {
        super(context);
        // context must be set before setContentView runs, because the click spans created there
        // read it later. The tap handlers cast it to Activity, so this dialog needs an Activity
        // context.
        this.context = context;
        setContentView(R.layout.permissions_popupwindow_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void highlightLinks(String text, String userAgreementRegex, String privacyPolicyRegex, TextView text_view) {
        SpannableString highlight_string = new SpannableString(text);

        // 字体设置为黑色
        ForegroundColorSpan my_span = new ForegroundColorSpan(0xFF000000);
        // The offsets 9 to 11 are fixed, so the text must be at least 11 characters long or
        // setSpan throws.
        highlight_string.setSpan(my_span, 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Matcher matcher1 = Pattern.compile(userAgreementRegex).matcher(text);
        // Every match of the agreement title gets its own span, so a title that appears twice
        // gives two links.
        while (matcher1.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    context.startActivity(UserAgreementActivity.createIntent((Activity) context, "userArgument"));
                }
            };
            highlight_string.setSpan(clickableSpan, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text_view.setText(highlight_string);
            // LinkMovementMethod is what routes taps on the text view to the ClickableSpan.onClick
            // handlers.
            text_view.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Matcher matcher = Pattern.compile(privacyPolicyRegex).matcher(text);
        while (matcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    context.startActivity(UserAgreementActivity.createIntent((Activity) context, "privacyPolicy"));
                }
            };
            highlight_string.setSpan(clickableSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text_view.setText(highlight_string);
            text_view.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        contentView = inflater.inflate(layoutResID, null);
        // Inflating with a null parent leaves the root without layout params, so full-size params
        // are set before the root is handed to the dialog.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(contentView);
        TextView textView = contentView.findViewById(R.id.content_tv);
        String content = textView.getText().toString();
        String regex = "《用户协议》";
        String regex2 = "《隐私政策》";
        highlightLinks(content, regex, regex2, textView);
    }

    public View getContentView() {
        return contentView;
    }
}
