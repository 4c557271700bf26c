/*
 * Dialog that shows a fixed text about the third-party SDKs and device permissions the app uses,
 * with a single confirm button. onCreateView makes the window untitled, transparent and not
 * cancelable by an outside touch, inflates the layout and binds the views. Confirming stores false
 * for "isFirstShowXieyi" in shared preferences, closes the dialog, and then calls the inherited
 * onDisMissListener if one is set.
 */
package selvador.zhijienet.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.util.SharedPreferencesUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * <p>第三方SDK与权限说明对话框</p>
 */

public class AuthorizeDialogFragment extends CallBackDialogFragment {

  @BindView(R.id.bt_ok)
  TextView mBtOk;
  @BindView(R.id.tv_content)
  TextView mTvContent;
  /**
   * Holds the inflated layout; it stays null until onCreateView runs.
   */
  View view = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // getDialog() is only available while the fragment is shown as a dialog. The window feature
    // has to be requested before the dialog gets its content, which DialogFragment sets after
    // onCreateView returns.
    Window window = getDialog().getWindow();
    //去掉标题栏
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    //点击周围不消失
    getDialog().setCanceledOnTouchOutside(false);
    //设置背景透明
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Inflated with no parent, so the root's own layout_width and layout_height attributes are not
    // applied.
    view = inflater.inflate(R.layout.authorize_layout, null);
    // Must run before mTvContent is used, since it assigns both view fields and attaches the click
    // handler.
    ButterKnife.bind(this, view);
    String s =
            "　第三方SDK集成说明\n" +
                    "　我们的产品集成友盟+SDK，友盟+SDK需要收集 采集设备标识符(IMEI/Mac/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息)，用于唯一标识设备，以便向目标设备推送消息。采集地理位置甄别推送通道，提高消息推送的区域覆盖率，SDK的隐私地址为:https://www.umeng.com/page/policy\n" +
                    "　我们的产品集成友盟+SDK，友盟+SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息）以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力。SDK的隐私地址为:https://www.umeng.com/page/policy\n" +
                    "　我们的产品集成友盟+SDK，友盟+SDK需要采集设备标识符(IMEI/Mac/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息)以及社交账号公开信息，以便向目标设备及特定社交账号分享消息。采集地理位置甄别分享通道，提供反作弊服务。SDK的隐私地址为:https://www.umeng.com/page/policy\n" +
                    "　我们的产品集成极光SDK，极光SDK需要收集 采集设备标识符(IMEI/Mac/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息)，用于唯一标识设备，以便向目标设备推送消息。采集地理位置甄别推送通道，提高消息推送的区域覆盖率，SDK的隐私地址为:https://www.jiguang.cn/license/privacy\n" +
                    "　我们的产品集成极光SDK，极光SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息）以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力。SDK的隐私地址为:https://www.jiguang.cn/license/privacy\n" +
                    "　我们的产品集成极光SDK，极光SDK需要采集设备标识符(IMEI/Mac/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息)以及社交账号公开信息，以便向目标设备及特定社交账号分享消息。采集地理位置甄别分享通道，提供反作弊服务。SDK的隐私地址为:https://www.jiguang.cn/license/privacy\n" +
                    "　我们的产品集成百度地图SDK；主要功能是用于定位获取准确的地点；应用场景是用于定位获取准确的地点，推荐定位的地点相关的岗位给用户；会收集用户位置信息、MAC 地址、IMEI；为SDK 自动收集；SDK的隐私地址为:https://lbsyun.baidu.com/index.php?title=open/law\n"+
                    "　我们的产品集成glide插件库；主要功能是用于图片加载；应用场景是用于图片加载\n" +
                    "　我们的产品集成rxbinding库；主要功能是用于资源绑定；应用场景是用于资源绑定\n" +
                    "　我们的产品集成NineOldAndroids；主要功能是动画绘制工具库；应用场景是动画绘制工具库\n" +
                    "　我们的产品集成腾讯开发插件库；主要功能是腾讯开放平台SDK 基础组件；应用场景是服务于 QQ 登录、分享等业务\n" +
                    "　我们的产品集成OkHttp；主要功能是网络请求库；应用场景是快捷集成网络请求框架\n"+
                    "　权限功能列表\n" +
                    "　摄像头权限、相机权限：用户可以通过照相机上传头像和发布不服来战功能的战队图标和队旗。\n" +
                    "　定位权限：当您作为普通用户同意开启此项权限后，我们会调用您设备上的定位权限，用于定位您当前所在的地理位置，来提供附近的工作岗位信息给您；\n" +
                    "　读取电话状态：当您同意开启此项权限后，我们会调用您的电话状态，用于【向您推送相关资讯和通知】，并收集您的IMSA、IMEI、手机通话状态。如果您拒绝此项授权，拒绝后，该项服务可能会不稳定，不影响您正常使用其他功能。\n" +
                    "　打电话权限：用户可以在不服来战功能中直接给战队队长拨打电话，方便和队长取得联系。如果您拒绝此项授权，拒绝后，该项服务可能会不稳定，不影响您正常使用其他功能。\n" +
                    "　存储权限：当您同意开启此项权限后，我们会调用您的存储权限，用于【保存、发送、缓存图片文件】。如果您拒绝此项授权，前述功能将无法正常使用，但不会影响您正常使用示例应用产品与/或服务。";
    SpannableStringBuilder style = new SpannableStringBuilder(s);
    mTvContent.setText(style);
    // LinkMovementMethod lets any clickable spans in the text respond to taps and lets the long
    // text scroll inside the TextView.
    mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    mTvContent.setText(style);
    return view;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @OnClick({R.id.bt_ok})
  public void onClick(View view) {
    // bt_ok is the only id with a case, so any other view id does nothing.
    switch (view.getId()) {
      case R.id.bt_ok:
        // Stores false for isFirstShowXieyi in shared preferences, marking the statement as
        // confirmed.
        SharedPreferencesUtil.saveBoolean(getActivity(), "isFirstShowXieyi", "isFirstShowXieyi", false);
        // The dialog is dismissed first and the listener runs afterwards, so the callback sees it
        // closed; with no listener set, confirming only dismisses.
        dismiss();
        if (onDisMissListener != null) {
          onDisMissListener.OnSubmitClick();
        }
        break;
    }
  }

}
