/*
 * Edits an existing match record passed in through the intent as a MatchInfo.MatchInfoBean,
 * prefilling a form from it and sending the edited fields back with updateMatch. Location, phone
 * and end time come from MapActivity, YanzhengPhoneActivity and a TimeSelector. The image comes
 * from the camera, the album or TukuActivity, and each source sets flag, file or mAttachUUID. On
 * submit, the fields are validated and the button is disabled. Flag 0 or 2 calls updateData
 * directly; flag 1 compresses with Luban, then uploadFile, then updateData. A successful update
 * posts an EventBus refresh event, opens BufusaishiDetailActivity with the returned matchUUID and
 * finishes.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.GameTuku;
import selvador.zhijienet.model.MatchInfo;
import selvador.zhijienet.ui.activity.mine.UserAgreementActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.DateUtils;
import selvador.zhijienet.util.GetPathFromUri;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements RadioGroup.OnCheckedChangeListener so the activity itself receives the initiator-type
 * radio changes registered in initView.
 */
public class UpdateSaishiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.navigationBar_left_img)
    ImageView mNavigationBarLeftImg;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.navigationBar_right_img)
    ImageView mNavigationBarRightImg;
    @BindView(R.id.lay_position)
    LinearLayout mLayPosition;
    @BindView(R.id.et_biaoti)
    EditText mEtBiaoti;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.haibao)
    CircleImageView mHaibao;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.rg_tabs)
    RadioGroup mRgTabs;
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.et_zuzhidanwei)
    EditText mEtZuzhidanwei;
    @BindView(R.id.lay_phone)
    LinearLayout mLayPhone;
    @BindView(R.id.et_lianxi)
    TextView mEtLianxi;
    @BindView(R.id.tv_zuzhi)
    TextView mTvZuzhi;
    @BindView(R.id.et_baoming)
    TextView mEtBaoming;
    @BindView(R.id.et_renshu)
    EditText mEtRenshu;
    @BindView(R.id.adviseContent)
    EditText mAdviseContent;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.at_once_guide_tv)
    TextView mAtOnceGuideTv;

    /**
     * Assigned in onCreate and read by uploadFile to fetch the stored "appUUID" preference.
     */
    private Context context;
    /**
     * Local image picked from the album or camera; submit compresses and uploads it only when flag
     * is 1.
     */
    private File file;
    private ToastUtil mToastUtil;
    /**
     * The same instance as this, kept so anonymous listeners and callbacks can reach the activity;
     * updateData's response handler also checks it for null.
     */
    UpdateSaishiActivity activity;
    /**
     * These defaults are overwritten in initView from the bean, then by the map result, and are
     * sent as strings in updateMatch.
     */
    private String longitude = "116.359861";
    private String latitude = "39.917225";
    /**
     * Set only from the map activity's result extras and passed as the address argument of
     * updateMatch.
     */
    private String matchAddress;
    /**
     * Starts from the bean's value and is then kept in step with the radio group by
     * onCheckedChanged; it also picks which empty-name toast is shown.
     */
    private int initiatorType;//组织者类型1单位、2个人
    @BindView(R.id.xieyi_check)
    CheckBox mXieyiCheck;
    @BindView(R.id.xieyi)
    TextView mXieyi;

    /**
     * Starts as the bean's attach UUID and is replaced by a gallery item's uuid (flag 2) or by the
     * UUID an upload returns (flag 1).
     */
    private String mAttachUUID;//附件uuid
    /**
     * Only sent in the upload branch for poster resource 1; uploadFile turns a null or empty value
     * into "" before building the request part.
     */
    private String mFileConfig;//附件配置
    /**
     * Besides choosing the submit path, the value is sent to updateMatch as a request argument.
     */
    private int flag = 0;//0：不换图，1：上传新图片，2：用图库图片

    /**
     * Built in initView with a range from the current minute to DateUtils.getNextYearEnd(); its
     * result is written into mEtBaoming.
     */
    private TimeSelector timeSelector;
    /**
     * Read from the "item" extra; initView dereferences it at once, so the launching screen must
     * always supply it.
     */
    private MatchInfo.MatchInfoBean bean;
    /**
     * Defaults to 0 when the extra is absent; a value of 1 only changes the title text.
     */
    private int caneditmember;

    /**
     * Begins as the bean's poster URL and is overwritten by the file path an upload returns; it is
     * sent only in the poster-resource-1 upload branch.
     */
    private String fileImgUrl;//海报图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_create_or_update_saishi_layout);
        // Binding must come before initView, because initView writes into the @BindView fields,
        // which are null until bound.
        ButterKnife.bind(this);
        activity = this;
        context = this;
        // The bean is read before initView runs, since every prefill step reads it.
        bean = (MatchInfo.MatchInfoBean) getIntent().getSerializableExtra("item");
        caneditmember = getIntent().getIntExtra("caneditmember", 0);
        initView();
    }


    /**
     * Sets the title, listeners and time picker, then copies every shown field of the bean into
     * the form and the submit state.
     */
    private void initView() {
        if (caneditmember == 1) {
            mActionbarTitle.setText("恢复赛事");
        } else {
            mActionbarTitle.setText("修改赛事");
        }
        // Puts focus on the position text view so that no EditText holds focus when the screen
        // opens.
        mTvPosition.setFocusable(true);
        mTvPosition.setFocusableInTouchMode(true);
        mTvPosition.requestFocus();
        mAdviseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the counter equal to the description's character count, e.g. typing "abc"
                // shows 3; prefilling the description below also fires this.
                mNumber.setText(s.length() + "");
            }
        });

        mToastUtil = new ToastUtil();
        mRgTabs.setOnCheckedChangeListener(this);
        mXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mXieyi.getPaint().setAntiAlias(true);//抗锯齿
        //报名截止时间选择器
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = df.format(new Date());
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                mEtBaoming.setText(time);
            }
        }, date, DateUtils.getNextYearEnd());


        // Prefill starts here; mTvPosition shows the bean's address, while matchAddress itself
        // changes only after a map result.
        mTvPosition.setText(bean.getMatchAddress());
        mEtBiaoti.setText(bean.getMatchTitle());
        // Glide loads the remote poster into mHaibao and shows the default drawable if the load
        // fails, so the later null-drawable check normally passes for an edit.
        Glide.with(this).load(bean.getMatchPoster()).error(R.drawable.morentu).into(mHaibao);
        mEtZuzhidanwei.setText(bean.getOrgByName());
        initiatorType = bean.getInitiatorType();
        if (initiatorType == 1) {//组织者类型1单位、2个人
            mNavigationBarRightImg.setVisibility(View.INVISIBLE);
            mNavigationBarLeftImg.setVisibility(View.VISIBLE);
            // The checked-change listener is registered above, so checking a different button here
            // also runs onCheckedChanged, which sets the label and hint text.
            mRgTabs.check(mRb1.getId());
        } else {
            mNavigationBarLeftImg.setVisibility(View.INVISIBLE);
            mNavigationBarRightImg.setVisibility(View.VISIBLE);
            mRgTabs.check(mRb2.getId());
        }
        mEtLianxi.setText(bean.getLinkPhone());
        mEtBaoming.setText(bean.getEndTime());
        // Integer fields are turned into text by string concatenation, e.g. 5 becomes "5"; submit
        // later parses it back.
        mEtRenshu.setText(bean.getLimitPersonNum() + "");
        mAdviseContent.setText(bean.getMatchDesc());
        // The agreement box starts checked for an existing match, so submit passes that check
        // unless the user clears it.
        mXieyiCheck.setChecked(true);
        // Doubles become text in the same way, e.g. 116.359861 becomes "116.359861", matching the
        // string type of the map result.
        longitude = bean.getLongitude() + "";
        latitude = bean.getLatitude() + "";
        fileImgUrl = bean.getMatchPoster();
        mAttachUUID = bean.getAttachUUID();
    }

    /**
     * One handler serves all seven bound views and dispatches on the view id.
     */
    @OnClick({R.id.actionbar_arrow, R.id.lay_position, R.id.iv_select, R.id.at_once_guide_tv, R.id.lay_phone, R.id.et_baoming, R.id.xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_arrow://返回
                finish();
                break;
            case R.id.lay_position://定位
                // Request code 11115 is matched in onActivityResult, which reads matchAddress,
                // longitude and latitude from the result.
                Intent intent = new Intent(activity, MapActivity.class);
                startActivityForResult(intent, 11115);

                break;
            case R.id.iv_select://选择海报图片
                //检查权限
                boolean iscamerapermission = PermissionsCheckerHelper.getInstance().checkFilePermissions(this, Constant.CAMERA_PERMISSIONS);
                if (!iscamerapermission) {
                    return;
                }
                // The popup layout holds four buttons: camera, album, gallery and cancel; each one
                // dismisses the dialog after starting its action.
                LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bufu_haibao_popwindow, null);
                final Dialog dialog = new Dialog(activity, R.style.style_dialog);
                //调用相机
                view.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();//拍照
                        dialog.dismiss();
                    }
                });
                //调用相册
                view.findViewById(R.id.choose_img_xiangce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePicXiangce();//相册
                        dialog.dismiss();
                    }
                });
                //调用图库
                view.findViewById(R.id.choose_img_tuku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TukuActivity.class);
                        intent.putExtra("type", "matchPoster");
                        startActivityForResult(intent, 11114);
                        dialog.dismiss();
                    }
                });
                //取消
                view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);
                dialog.setCancelable(true);
                //设置点击对话框外面都消失
                dialog.setCanceledOnTouchOutside(true);
                // Pins the dialog to the bottom edge at full screen width, with the height set to
                // the content's own measured height.
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.x = 0;
                params.y = 0;
                DisplayMetrics d = getResources().getDisplayMetrics();
                params.width = d.widthPixels;
                //重新测量
                view.measure(0, 0);
                params.height = view.getMeasuredHeight();
                dialogWindow.setAttributes(params);
                dialog.show();
                break;
            case R.id.lay_phone://验证手机号
                // Request code 11116 is handled in onActivityResult, which copies the returned
                // "phone" extra into mEtLianxi.
                Intent intent1 = new Intent(activity, YanzhengPhoneActivity.class);
                startActivityForResult(intent1, 11116);
                break;
            case R.id.et_baoming:
                timeSelector.show();
                break;
            case R.id.xieyi:
                Utils.startActivity(activity, UserAgreementActivity.class);
                break;
            case R.id.at_once_guide_tv:
                // Fields are checked in screen order, and the first empty one shows its toast and
                // stops submission; only emptiness is tested here.
                if (mTvPosition.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请选择发布范围");
                    return;
                }
                if (mEtBiaoti.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请输入赛事标题");
                    return;
                }
                // A null drawable means mHaibao shows nothing; a failed Glide load still sets the
                // error drawable, so this passes in that case.
                if (mHaibao.getDrawable() == null) {
                    mToastUtil.ToastFalse(activity, "请设置赛事海报");

                    return;
                }
                if (mEtZuzhidanwei.getText().toString().length() == 0) {
                    if (initiatorType == 1) {
                        mToastUtil.ToastFalse(activity, "请输入组织单位");
                    } else {
                        mToastUtil.ToastFalse(activity, "请输入姓名");
                    }
                    return;
                }
                if (mEtLianxi.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请输入联系方式");
                    return;
                }

                if (mEtBaoming.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请设置截止时间");
                    return;
                }

                if (mEtRenshu.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请输入战队人数");
                    return;
                }
                if (mAdviseContent.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请输入赛事详情");
                    return;
                }
                if (!mXieyiCheck.isChecked()) {
                    mToastUtil.ToastFalse(activity, "请勾选《不服来战比赛申请相关协定》");
                    return;
                }
                // The button is disabled before any async work to block double submits; the
                // network and compression callbacks turn it back on.
                mAtOnceGuideTv.setClickable(false);
                // Flag 0 keeps the current image and flag 2 uses a gallery item already identified
                // by mAttachUUID, so neither needs an upload.
                if (flag == 2 || flag == 0) {//不上传图片或用图库图片
                    updateData();
                } else if (flag == 1) {//重新上传图片
                    if (file != null) {
                        compressImage(file.getPath());
                    }
                }

                break;
        }
    }

    /**
     * Compresses one local image on Luban's background work and hands the result to uploadFile, or
     * to updateData when the output is empty.
     */
    private void compressImage(String imageUrl) {
        System.out.println("imageUrl------------------>" + imageUrl);
        // ignoreBy(100) makes Luban skip compression for images under 100 KB, and the filter
        // leaves empty paths and .gif files uncompressed.
        Luban.with(this)
                .load(imageUrl)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Logs use size / 1000, so a 250000-byte result prints as 250k.
                        String compressPath = file.getPath();
                        System.out.println("file------------------>" + file);
                        System.out.println("file.length()------------------>" + file.length());
                        System.out.println("压缩成功后图片大小========" + file.length() / 1000 + "k");
                        System.out.println("compressPath========" + compressPath);
                        // A zero-length output skips the upload and submits the form with the
                        // existing mAttachUUID while flag stays 1.
                        if (file.length() != 0) {//如果有图片就上传到服务器
                            System.out.println("-----------图片需要上传------------------");
                            uploadFile(file);
                        } else {
                            updateData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("压缩图片出问题啦" + e);
                        // The button is re-enabled here, so a compression error lets the user
                        // submit again.
                        dismissLoadingdialog();
                        mAtOnceGuideTv.setClickable(true);
                    }
                }).launch();
    }


    /**
     * Reads every field fresh from the views and sends one updateMatch request; it is the last
     * step of all submit paths.
     */
    private void updateData() {
        String matchTitle = mEtBiaoti.getText().toString();//标题
        String orgByName = mEtZuzhidanwei.getText().toString();

        String linkPhone = mEtLianxi.getText().toString();//联系方式
        String endTime = mEtBaoming.getText().toString();//报名截止时间
        // The renshu text must be digits, because parseInt throws on anything else; for example
        // "12" gives 12.
        int limitPersonNum = Integer.parseInt(mEtRenshu.getText().toString());//战队人数
        String matchDesc = mAdviseContent.getText().toString();//详情
        int matchStatus = 1;//赛事状态:1已经发布
        showLoadingdialog();
        // Sends both the current mAttachUUID and the bean's original attach UUID and file path,
        // along with flag and the bean's posterResoure.
        RetrofitUtil.createHttpApiInstance().updateMatch(bean.getUuid(), matchTitle, initiatorType, orgByName, linkPhone, endTime,
                limitPersonNum, matchDesc, matchAddress, longitude, latitude, matchStatus, mAttachUUID,
                bean.getPosterResoure(), flag, bean.getAttachUUID(),bean.getFilePath()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissLoadingdialog();
                mAtOnceGuideTv.setClickable(true);
                // Once activity is gone, the call is cancelled and no navigation happens.
                if (activity != null) {
                    if (response.isSuccessful()) {
                        // The refresh event is posted before opening the detail screen so that
                        // listeners reload the match data.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_SAISHI_REFRESH_DATA, ""));
                        // A successful response must carry a "matchUUID" member; it is read as a
                        // string and passed to the detail screen.
                        String matchUUID = response.body().get("matchUUID").getAsString();
                        Intent intent = new Intent(activity, BufusaishiDetailActivity.class);
                        intent.putExtra("matchUUID", matchUUID);
                        startActivity(intent);
                        finish();

                    } else {
                        // Any non-2xx status only shows the failure toast; the form keeps its
                        // contents.
                        mToastUtil.ToastFalse(activity, "赛事发布失败");
                    }
                } else {
                    call.cancel();

                }



            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure re-enables the button and hides the loading dialog without
                // showing a message.
                mAtOnceGuideTv.setClickable(true);
                dismissLoadingdialog();

            }
        });

    }

    /**
     * From Android M on, the camera is opened only through checkPermission with code 101; earlier
     * versions open it directly.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(101);
        } else {
            CropImageUtils.getInstance().takePhoto(this);
        }
    }

    /**
     * Uses the same split with code 100, which checkPermission and onRequestPermissionsResult both
     * treat as the album case.
     */
    private void choosePicXiangce() {

        // 打开相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(100);
        } else {
            CropImageUtils.getInstance().openAlbum(this);
        }
    }

    /**
     * 检测权限
     *
     * @param permissionType 权限类型
     */
    private void checkPermission(int permissionType) {
        // If the permissions are already granted, the picker opens at once; otherwise
        // AndPermission asks, and the answer arrives in onRequestPermissionsResult under the same
        // code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case 101:
                    // 检查相机权限
                    if (AndPermission.hasPermission(this, Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CropImageUtils.getInstance().takePhoto(this);
                    } else {
                        //申请相机和存储权限
                        AndPermission.with(this)
                                .requestCode(101)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    }
                    // Code 101 needs CAMERA plus WRITE_EXTERNAL_STORAGE, because the camera result
                    // is read back from a file path.
                    break;
                case 100:
                    // 检查存储权限
                    if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Code 100 needs both storage permissions to read the picked image.
                        CropImageUtils.getInstance().openAlbum(this);
                    } else {
                        //申请存储权限
                        AndPermission.with(this)
                                .requestCode(100)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                        .READ_EXTERNAL_STORAGE)
                                .send();
                    }
                    break;
            }
        }
    }

    /**
     * Sorts results by request code: the album and camera set file and flag 1, the gallery sets
     * mAttachUUID and flag 2, the map sets the location, and phone verification sets the contact
     * number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the album was closed without a choice, so nothing changes.
        if (requestCode == CropImageUtils.REQUEST_OPEN_ALBUM) {//相册
            if (data == null) {
                return;
            }
            if (data != null && data.getData() != null) {// uri
                Uri uri = data.getData();
                // The content Uri is resolved to a file path because the compression and upload
                // steps work on a File, not a Uri.
                String path = GetPathFromUri.getInstance().getPath(activity, uri);
                file = new File(path);
                // flag and file are set before decoding, so if decoding throws, submit still
                // uploads this file even though the preview stays unchanged.
                flag = 1;
                Bitmap bitmap;
                try {
                    InputStream in = getContentResolver().openInputStream(uri);
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                    // The scaled bitmap is used only for the preview; the unscaled file is what
                    // gets compressed and uploaded.
                    Bitmap bitmap1 = ImageUtils.scaleBitmap(bitmap);

                    mHaibao.setImageBitmap(bitmap1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == CropImageUtils.REQUEST_TAKE_PHOTO) {//相机
            // A canceled camera run leaves file and flag as they were.
            if (resultCode != RESULT_OK) {
                return;
            }
            // The camera writes to the path held in CropImageUtils' photo_image, and this branch
            // reads that same path back.
            String path = CropImageUtils.getInstance().photo_image;
            file = new File(path);
            flag = 1;

            Bitmap bitmap = ImageUtils.getBitmapByPath(path);
            Bitmap bitmap1 = ImageUtils.scaleBitmap(bitmap);

            mHaibao.setImageBitmap(bitmap1);
        } else if (requestCode == 11114) {//图库选择图片
            if (data == null) {
                return;
            }
            // The gallery returns a serialized GallerysBean under "item"; its uuid becomes
            // mAttachUUID, so no local file is needed.
            GameTuku.GallerysBean item = (GameTuku.GallerysBean) data.getSerializableExtra("item");
            mAttachUUID = item.getUuid();
            // Flag 2 routes submit straight to updateData with this uuid.
            flag = 2;
            Glide.with(this).load(item.getFilePath()).error(R.drawable.morentu).into(mHaibao);
        } else if (requestCode == 11115) {//地图定位
            if (data == null) {
                return;
            }
            // All three values come back as strings and replace the prefilled coordinates; the
            // address is both shown and stored for submission.
            matchAddress = data.getStringExtra("matchAddress");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            mTvPosition.setText(matchAddress);
        } else if (requestCode == 11116) {//验证手机号
            if (data == null) {
                return;
            }
            // Only a returned "phone" extra changes the contact field; the field itself is not
            // editable on this screen.
            String phone = data.getStringExtra("phone");
            mEtLianxi.setText(phone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 100 uses an inline listener that opens the album once permission is granted.
            // Code 101 uses an inline listener that opens the camera once permission is granted.
            case 100:
                // AndPermission compares the grant results with what was requested and calls
                // onSucceed or onFailed; a denied album request does nothing.
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        CropImageUtils.getInstance().openAlbum(activity);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                    }
                });
                break;
            case 101:
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        CropImageUtils.getInstance().takePhoto(activity);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Only when a denied permission can no longer be requested does it show
                        // AndPermission's settings dialog, reusing 101 as its code.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(activity, 101).setTitle
                                    (getString(R.string.permission_request_error)).setMessage(getString(R.string
                                    .permission_avatar)).setNegativeButton(getString(R.string.cancel_value), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                });
                break;
        }

        // The base class still receives every permission result after the AndPermission handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Keeps initiatorType, the organizer label, the input hint and the two nav images in step with
     * the chosen radio button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_1://单位

                mNavigationBarRightImg.setVisibility(View.INVISIBLE);
                mNavigationBarLeftImg.setVisibility(View.VISIBLE);
                initiatorType = 1;//组织者类型1单位、2个人
                mTvZuzhi.setText("组织单位名称");
                mEtZuzhidanwei.setHint("请输入组织单位名称");
                break;
            case R.id.rb_2://个人
                mNavigationBarLeftImg.setVisibility(View.INVISIBLE);
                mNavigationBarRightImg.setVisibility(View.VISIBLE);
                initiatorType = 2;//组织者类型1单位、2个人
                mTvZuzhi.setText("姓名");
                mEtZuzhidanwei.setHint("请输入姓名");
                break;
        }
    }

    /**
     * Uploads the compressed image as multipart form data, stores the returned attach UUID and
     * file path, and then calls updateData.
     */
    private void uploadFile(File output) {
        System.out.println("output---------------->" + output);
        showLoadingdialog();
        // RequestBody.create with a String dereferences it, so null values are replaced by ""
        // before the parts are built.
        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }
        if (TextUtils.isEmpty(mAttachUUID)) {
            mAttachUUID = "";
        }
        // The suffix, directory and link UUID parts are shared by both upload variants; the link
        // UUID comes from the stored "appUUID" preference.
        RequestBody requestFilepostfix = RequestBody.create(MediaType.parse("multipart/form-data"), ".jpg");//后缀名
        RequestBody requestFileDir = RequestBody.create(MediaType.parse("multipart/form-data"), "matchPoster");//上传文件目录
        RequestBody requestFileLinkuuid = RequestBody.create(MediaType.parse("multipart/form-data"), SPUtil.getString(context, "appUUID"));//文件关联UUID

        // When the bean's posterResoure is 1, the longer upload overload also sends the file
        // config, the current image URL and the current attach UUID.
        if (bean.getPosterResoure() == 1) {
            RequestBody requestFileImgUrl = RequestBody.create(MediaType.parse("multipart/form-data"), fileImgUrl);
            RequestBody requestFileConfig = RequestBody.create(MediaType.parse("multipart/form-data"), mFileConfig);

            RequestBody requestAttachUUIDBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), mAttachUUID);

            RequestBody requestImgBody = RequestBody.create(MediaType.parse("multipart/form-data"), output);
            System.out.println("mAttachUUID----------uploadFile------------->" + mAttachUUID);
            System.out.println("mFileConfig----------uploadFile------------->" + mFileConfig);
            System.out.println("fileImgUrl----------uploadFile------------->" + fileImgUrl);
            // The image goes in a form field named "file", using the compressed file's own name.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", output.getName(), requestImgBody);
            RetrofitUtil.createHttpApiInstance().
                    upload(filePart, requestFilepostfix, requestFileDir, requestFileLinkuuid, requestFileConfig, requestFileImgUrl, requestAttachUUIDBody1).enqueue(new Callback<AttachmentModel>() {
                @Override
                public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                    dismissLoadingdialog();
                    if (response.isSuccessful()) {
                        AttachmentModel body = response.body();
                        // The HTTP call can succeed while the body reports failure; that case
                        // shows the toast and re-enables the button, with no retry.
                        if (body.isSuccess()) {
                            mAttachUUID = body.getAttachUUID();
                            System.out.println("body.getAttachUUID()--------3333--------->" + body.getAttachUUID());
                            System.out.println("mAttachUUID--------3333--------->" + mAttachUUID);
                            fileImgUrl = body.getFilePath();
                            System.out.println("fileImgUrl--------3333--------->" + fileImgUrl);
                            // The update runs only after mAttachUUID and fileImgUrl hold the
                            // upload's results, so the new image is the one sent.
                            updateData();
                        } else {
                            mAtOnceGuideTv.setClickable(true);
                            mToastUtil.ToastFalse(activity, "上传失败\n请重新选择图片");
                        }
                    } else {
                        mAtOnceGuideTv.setClickable(true);
                    }
                }

                @Override
                public void onFailure(Call<AttachmentModel> call, Throwable t) {
                    dismissLoadingdialog();
                    mAtOnceGuideTv.setClickable(true);
                }
            });
        } else {
            // Other posterResoure values use the shorter overload, which sends only the file and
            // the three shared parts.
            RequestBody requestImgBody = RequestBody.create(MediaType.parse("multipart/form-data"), output);

            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", output.getName(), requestImgBody);
            RetrofitUtil.createHttpApiInstance().
                    upload(filePart, requestFilepostfix, requestFileDir, requestFileLinkuuid).enqueue(new Callback<AttachmentModel>() {
                @Override
                public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                    dismissLoadingdialog();
                    if (response.isSuccessful()) {
                        AttachmentModel body = response.body();
                        if (body.isSuccess()) {
                            mAttachUUID = body.getAttachUUID();
                            System.out.println("body.getAttachUUID()--------3333--------->" + body.getAttachUUID());
                            System.out.println("mAttachUUID--------3333--------->" + mAttachUUID);
                            fileImgUrl = body.getFilePath();
                            System.out.println("fileImgUrl--------3333--------->" + fileImgUrl);
                            // The success handling matches the first branch: store the returned
                            // UUID and path, then submit the form.
                            updateData();
                        } else {
                            mAtOnceGuideTv.setClickable(true);
                            mToastUtil.ToastFalse(activity, "上传失败\n请重新选择图片");
                        }
                    } else {
                        mAtOnceGuideTv.setClickable(true);
                    }
                }

                @Override
                public void onFailure(Call<AttachmentModel> call, Throwable t) {
                    dismissLoadingdialog();
                    mAtOnceGuideTv.setClickable(true);
                }
            });
        }
    }
}
