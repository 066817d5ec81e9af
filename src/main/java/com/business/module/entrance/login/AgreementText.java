/*
 * Builds the agreement sentence shared by the login screens. It picks the agreement and privacy
 * entries from the stored "H5url" set and attaches the two caller-supplied spans over their titles
 * in login_agreement.
 */
package com.business.module.entrance.login;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.business.school.R;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

import app.media.MmkvStore;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/** The agreement line of the login screens: its two titles link to the pages stored under "H5url" at start. */
final class AgreementText {

    private AgreementText() {
    }

    static void apply(TextView view, Function<Ref.ObjectRef<String>, ClickableSpan> agreementSpan,
                      Function<Ref.ObjectRef<String>, ClickableSpan> policySpan) {
        // The holders are passed to the span factories. A title whose entry is missing keeps the
        // empty string.
        Ref.ObjectRef<String> agreementUrl = new Ref.ObjectRef<>();
        agreementUrl.element = "";
        Ref.ObjectRef<String> policyUrl = new Ref.ObjectRef<>();
        policyUrl.element = "";
        Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<>());
        if (urls != null) {
            for (String it : urls) {
                if (it.startsWith("user_agreement_url")) {
                    // Entries have the form key#value, and substringAfter keeps the text after the
                    // first '#', or the whole entry when there is none. Example:
                    // "user_agreement_url#abc" gives "abc". A later matching entry replaces an
                    // earlier one.
                    agreementUrl.element = StringsKt.substringAfter(it, "#", it);
                } else if (it.startsWith("privacy_policy_url")) {
                    policyUrl.element = StringsKt.substringAfter(it, "#", it);
                }
            }
        }
        String text = view.getContext().getString(R.string.login_agreement);
        String agreement = view.getContext().getString(R.string.user_agreement_title);
        String policy = view.getContext().getString(R.string.privacy_policy_title);
        SpannableString spannable = new SpannableString(text);
        // Both titles must occur in the text. Otherwise indexOf returns -1 and setSpan rejects the
        // range.
        int start = text.indexOf(agreement);
        spannable.setSpan(agreementSpan.apply(agreementUrl), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(policy);
        spannable.setSpan(policySpan.apply(policyUrl), start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        // Without LinkMovementMethod, the TextView ignores taps on ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
