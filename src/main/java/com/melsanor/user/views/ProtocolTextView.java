/*
 * Consent line made of a fixed string with colour and click spans, where each of the two bracketed
 * titles calls back into a ProtocolListener. The spans are set by character index into that
 * string, so editing the text means recounting every range.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsanor.user.R;

import unnamed.LinkSpan;
import unnamed.TouchLinkMovementMethod;

public class ProtocolTextView extends AppCompatTextView {
    public ProtocolListener listener;

    public ProtocolTextView(Context context) {
        this(context, null);
    }

    public ProtocolTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtocolTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildProtocolText();
        setMovementMethod(new TouchLinkMovementMethod());
    }

    public void buildProtocolText() {
        String baseStr = "登录代表你已阅读并同意《用户服务协议》、《隐私政策》";
        SpannableStringBuilder protocolBuilder = new SpannableStringBuilder(baseStr);
        ForegroundColorSpan clerkColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Indexes 0 to 10 cover the lead-in before the first 《, which gets a fixed colour.
        protocolBuilder.setSpan(clerkColorSpan, 0, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        LinkSpan userProtocolSpan = new LinkSpan(getResources().getColor(R.color.protocol_text_color), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after construction; clicks
                // before then do nothing.
                if (listener != null)
                    listener.onUserAgreementClick();
            }
        });
        // Indexes 11 to 18 cover 《用户服务协议》 including both brackets; index 19, the 、 between the
        // titles, has no link.
        protocolBuilder.setSpan(userProtocolSpan, 11, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        LinkSpan policySpan = new LinkSpan(getResources().getColor(R.color.protocol_text_color), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPrivacyPolicyClick();
            }
        });
        // Runs from index 20 to the end of the 26-character string, covering 《隐私政策》.
        protocolBuilder.setSpan(policySpan, 20, protocolBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        setText(protocolBuilder);
    }

    public void setOnProtocolListener(ProtocolListener listener) {
        this.listener = listener;
    }

    public interface ProtocolListener {

        void onUserAgreementClick();

        void onPrivacyPolicyClick();
    }
}
