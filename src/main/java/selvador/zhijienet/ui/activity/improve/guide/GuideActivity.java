/*
 * Switches among three fragments in one container using a radio group, with an indicator image per
 * tab. Each fragment is created and added on its first selection, then hidden and shown on later
 * switches instead of being replaced, so created instances stay attached. setTabSelection and
 * hideFragments share the three fragment fields. onResume jumps to the third tab when a
 * shared-preferences flag is 1 and then resets the flag. onClick dispatches by view id to the tab
 * switches or to the ask and search screens.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.activity.improve.theme.AskQuestionActivity;
import selvador.zhijienet.ui.activity.improve.theme.SearchActivity;
import selvador.zhijienet.ui.fragment.improve.MyAskFragment;
import selvador.zhijienet.ui.fragment.improve.WendaFragment;
import selvador.zhijienet.ui.fragment.improve.ZhuanjiaFragment;
import selvador.zhijienet.util.SharedPreferencesUtil;

import butterknife.ButterKnife;

public class GuideActivity extends AppCompatActivity {

    RadioButton mRb1;
    RadioButton mRb2;
    RadioButton mRb3;
    RadioGroup mRgTabs;
    RelativeLayout mEmployLlEdit;
    ImageView mIv1;
    ImageView mIv2;
    ImageView mIv3;
    FrameLayout mContent;
    TextView mTvTiwen;
    LinearLayout mLayTiwen;
    /**
     * This is the platform android.app manager, so the three fragment types must be platform
     * fragments for add, show and hide to accept them.
     */
    FragmentManager fragmentManager;
    MyAskFragment myAskFragment;
    WendaFragment wendaFragment;
    ZhuanjiaFragment zhuanjiaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        fragmentManager = getFragmentManager();
        // Checking rb_1 sets only the radio state; the explicit showrb_1 call that follows
        // attaches the first fragment.
        mRgTabs.check(R.id.rb_1);
        showrb_1();//初始显示问答页面
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A value of 1 requests the third tab; writing 0 back makes the jump happen only once each
        // time the flag is set.
        int flag = SharedPreferencesUtil.getInteger(this, "UPDATE_TIWEN", "UPDATE_TIWEN");
        if (flag == 1) {
            mRgTabs.check(R.id.rb_3);
            showrb_3();
            SharedPreferencesUtil.saveInteger(this, "UPDATE_TIWEN", "UPDATE_TIWEN", 0);
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                showrb_1();
                break;
            case R.id.rb_2:
                showrb_2();
                break;
            case R.id.rb_3:
                showrb_3();
                break;
            // lay_tiwen opens AskQuestionActivity. tv_tiwen falls through to employ_ll_edit, so
            // both open SearchActivity.
            case R.id.lay_tiwen:
                Intent intent = new Intent(this, AskQuestionActivity.class);
                intent.putExtra("perUUID", "0");
                startActivity(intent);
                break;
            case R.id.tv_tiwen:
            case R.id.employ_ll_edit:
                Intent intent1 = new Intent(this, SearchActivity.class);
                startActivity(intent1);
                break;
        }
    }


    /**
     * Each showrb_n selects fragment n and shows only indicator n; INVISIBLE keeps the hidden
     * indicators' layout space.
     */
    private void showrb_1() {
        this.setTabSelection(1);
        mIv1.setVisibility(View.VISIBLE);
        mIv2.setVisibility(View.INVISIBLE);
        mIv3.setVisibility(View.INVISIBLE);
    }

    private void showrb_2() {
        this.setTabSelection(2);
        mIv2.setVisibility(View.VISIBLE);
        mIv1.setVisibility(View.INVISIBLE);
        mIv3.setVisibility(View.INVISIBLE);
    }

    private void showrb_3() {
        this.setTabSelection(3);
        mIv3.setVisibility(View.VISIBLE);
        mIv2.setVisibility(View.INVISIBLE);
        mIv1.setVisibility(View.INVISIBLE);
    }

    /**
     * Example: the first press of tab 2 hides wendaFragment, creates zhuanjiaFragment and adds it
     * to R.id.content. Returning to tab 1 then hides both and shows wendaFragment again. An index
     * outside 1 to 3 only hides all of them.
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 1:
                // 如果WendaFragment为空，则创建一个并添加到界面上
                if (wendaFragment == null) {
                    wendaFragment = new WendaFragment();
                    transaction.add(R.id.content, wendaFragment);
                } else {
                    // 如果WendaFragment不为空，则直接将它显示出来
                    transaction.show(wendaFragment);
                }
                break;
            case 2:
                // 如果ZhuanjiaFragment为空，则创建一个并添加到界面上
                if (zhuanjiaFragment == null) {
                    zhuanjiaFragment = new ZhuanjiaFragment();
                    transaction.add(R.id.content, zhuanjiaFragment);
                } else {
                    // 如果ZhuanjiaFragment不为空，则直接将它显示出来
                    transaction.show(zhuanjiaFragment);
                }
                break;
            case 3:
                // 如果MyAskFragment为空，则创建一个并添加到界面上
                if (myAskFragment == null) {
                    myAskFragment = new MyAskFragment();
                    transaction.add(R.id.content, myAskFragment);
                } else {
                    // 如果MyAskFragment不为空，则直接将它显示出来
                    transaction.show(myAskFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the activity's state was already saved; a
        // change committed then can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only created fragments are hidden; a null field means that tab has never been selected.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (wendaFragment != null) {
            transaction.hide(wendaFragment);
        }
        if (zhuanjiaFragment != null) {
            transaction.hide(zhuanjiaFragment);
        }
        if (myAskFragment != null) {
            transaction.hide(myAskFragment);
        }
    }

}
