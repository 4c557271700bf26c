/*
 * Shows a privacy notice dialog that cannot be closed by tapping outside it, with two tappable,
 * recoloured ranges in its text that open the user agreement and privacy policy screens. Declining
 * dismisses the dialog, finishes the host activity and ends the process. Agreeing dismisses it,
 * shows an AuthorizeDialogFragment and forwards that dialog's submit callback to the inherited
 * onDisMissListener. All text, spans and the movement method are built in onCreateView once
 * ButterKnife has bound the views.
 */
package selvador.zhijienet.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.activity.mine.SecretPolicyActivity;
import selvador.zhijienet.ui.activity.mine.UserAgreementActivity;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Privacy notice dialog; agreeing opens the authorization dialog, declining exits the app.
 */
public class KindlyRemindDialogFragment extends CallBackDialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.bt_cancel)
    TextView mBtCancel;
    @BindView(R.id.bt_ok)
    TextView mBtOk;

    /**
     * Root of the inflated layout, kept in a field and returned from onCreateView.
     */
    View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The no-title feature is requested here, before the inflated content is returned and
        // attached to the dialog.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.kindly_remind_layout, null);
        // Binding must happen before mTvContent is touched below.
        ButterKnife.bind(this, view);
        // The span offsets further down are character indexes into this exact string, full-width
        // indent spaces included, so any edit to the text shifts the ranges they must cover.
        String text = "　　亲爱的用户，感谢您一直以来的支持！\n" +
                "　　本平台一直以来视用户的信息安全与隐私保护为自己的“生命线”。我们已根据现行法律法规制定了《隐私政策》和《用户协议》。请您仔细阅读！\n" +
                "　　我们的产品仅向16周岁以上的用户提供。如果您是16周岁以上且未满18周岁的未成年用户，请确保您在征得监护人同意后方才使用！\n" +
                "　　提示您注意：当您点击“同意”时，视为您已认真阅读和接受上述协议的所有内容，并确认您是16周岁以上的用户。请您理解，当您点击“不同意”时，我们将无法为您提供相关的产品和服务，请停止使用并退出app。";
        final SpannableStringBuilder style = new SpannableStringBuilder(text);


        // updateDrawState does not call super, so the default link colour and underline are never
        // applied; the colour comes from the ForegroundColorSpan set later.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utils.startActivity(getActivity(), UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        final ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utils.startActivity(getActivity(), SecretPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // 73-79 covers 《用户协议》, 66-72 covers 《隐私政策》 in the text above
        style.setSpan(clickableSpan, 73, 79, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvContent.setText(style);
        style.setSpan(clickableSpan1, 66, 72, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvContent.setText(style);

        // Two separate span objects are needed because setting one span instance on a second range
        // moves it rather than adding a copy.
        ForegroundColorSpan colorSpanGold = new ForegroundColorSpan(getResources().getColor(R.color.text_color6f));
        ForegroundColorSpan colorSpanGold1 = new ForegroundColorSpan(getResources().getColor(R.color.text_color6f));
        style.setSpan(colorSpanGold, 73, 79, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(colorSpanGold1, 66, 72, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // their onClick would never run.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(style);


        return view;
    }


    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                // The activity is finished and then System.exit(0) ends the whole process, so
                // declining leaves nothing of the app running.
                getActivity().finish();
                System.exit(0);
                break;
            case R.id.bt_ok:
                dismiss();
                // Only OnSubmitClick is passed on to this fragment's own listener; closing the
                // authorize dialog triggers nothing here.
                AuthorizeDialogFragment dialogFragment = new AuthorizeDialogFragment();
                dialogFragment.show(getFragmentManager(), "dialogment");
                dialogFragment.setOnDisMissListener(new OnDisMissListener() {
                    @Override
                    public void OnSubmitClick() {
                        // A listener is optional, so submit is forwarded only when one was set.
                        if(onDisMissListener != null){
                            onDisMissListener.OnSubmitClick();
                        }
                    }
                    @Override
                    public void OnCloseClick() {

                    }
                });
                break;
        }
    }
}
