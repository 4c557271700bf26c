/*
 * Lets the user edit an existing team's name, contact phone, school, slogan and war flag image, or
 * dissolve the team, starting from the team record passed in the launching intent. A new flag
 * image can come from the album or camera, which yield a local file that is compressed and
 * uploaded before the save request. It can also come from the gallery screen, which only swaps the
 * attachment id. The field flag records which source was used last, and the save handler branches
 * on it, so flag, file and mAttachUUID must be kept in step when image picking changes. A
 * successful save or dissolution posts an EventBus refresh event and closes the screen.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.GameTuku;
import selvador.zhijienet.model.ZhanduiMemberItem;
import selvador.zhijienet.ui.activity.mine.SelectCollegeActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.GetPathFromUri;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.LastDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 修改战队信息
 */
public class UpdateZhanduiActivity extends BaseActivity {
    /**
     * Team state from the intent extra corpsStatus; a value of 2 is one of the conditions that can
     * block dissolving the team in onClick.
     */
    int corpsStatus;
    /**
     * Self reference used as the Context for toasts, dialogs and intents inside anonymous
     * callbacks; the network callbacks only act on a response while it is non-null.
     */
    UpdateZhanduiActivity activity;
    /**
     * Match state from the intent extra matchStatus; values 2 and 3 are the other conditions that
     * can block dissolving.
     */
    public int matchStatus;
    @BindView(R.id.lay_touxiang)
    RelativeLayout mLayTouxiang;
    @BindView(R.id.iv_zhanqi)
    CircleImageView mIvZhanqi;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.im1)
    ImageView mIm1;
    @BindView(R.id.touxiang_tv)
    TextView mTouxiangTv;
    @BindView(R.id.im)
    ImageView mImm;
    @BindView(R.id.bt_ok)
    TextView mBtOk;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_lianxi)
    EditText mEtLianxi;
    @BindView(R.id.lay_college)
    LinearLayout mLayCollege;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.lay_jiesan)
    LinearLayout mLayJiesan;
    @BindView(R.id.number)
    TextView mNumber;
    Context context;
    ToastUtil mToastUtil;
    /**
     * Team record from the intent extra item; onCreate dereferences it at once, so the activity
     * must be launched with it. It keeps supplying the original attachment id, file path and war
     * flag source to the update, dissolve and upload requests.
     */
    ZhanduiMemberItem.CorpsInfoBean corpsInfoBean;
    String uuid;
    String matchUUID;
    String phone;
    /**
     * Local image chosen from the album or camera; only read when saving with flag equal to 1.
     */
    File file;
    /**
     * Attachment id sent with the update. It starts as the record's own id, becomes the gallery
     * item's id after a gallery pick, and is replaced by the server's id after an upload.
     */
    String mAttachUUID;
    /**
     * Image source marker: 0 means the flag image is unchanged, 1 a local file from album or
     * camera, 2 a gallery pick. onActivityResult sets it and the save branch reads it.
     */
    int flag = 0;
    /**
     * School id sent to updateCorps; it stays null until a school is picked on the select college
     * screen.
     */
    String mSchoolUUID;
    /**
     * Current image path, seeded from the record and overwritten by the path the upload response
     * returns; it is also sent as a form part when the record's war flag source is 1.
     */
    String fileImgUrl;
    /**
     * Extra upload field; uploadFile turns a null or empty value into an empty string before
     * building its part.
     */
    String mFileConfig;
    /**
     * Caller-supplied id compared with the record's creator to decide whether a team in a league
     * may still be dissolved.
     */
    String creator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_zhandui_shezhi);
        ButterKnife.bind(this);
        activity = this;
        context = this;
        mToastUtil = new ToastUtil();
        // Every later read of the record depends on this extra; if it is missing, the getter calls
        // below throw a NullPointerException.
        corpsInfoBean = (ZhanduiMemberItem.CorpsInfoBean) getIntent().getSerializableExtra("item");
        creator = getIntent().getStringExtra("creator");
        phone = getIntent().getStringExtra("phone");
        matchUUID = corpsInfoBean.getMatchUUID();
        uuid = corpsInfoBean.getUuid();
        fileImgUrl = corpsInfoBean.getFilePath();
        mAttachUUID = corpsInfoBean.getAttachUUID();

        mEtTitle.setText(corpsInfoBean.getCorpsName());
        // Concatenating with an empty string means a missing phone extra shows as the text null
        // instead of throwing.
        mEtLianxi.setText("" + phone);
        mTvSchool.setText(corpsInfoBean.getUniversityName());
        // Once Glide has set this image, the save check on getDrawable passes without the user
        // picking a new flag.
        Glide.with(context).load(corpsInfoBean.getFilePath()).into(mIvZhanqi);

        matchStatus = getIntent().getIntExtra("matchStatus", 0);
        corpsStatus = getIntent().getIntExtra("corpsStatus", 0);

        // The watcher is attached before the slogan is filled in below, so the counter already
        // shows the initial slogan's length; a 12-character slogan displays 12.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNumber.setText(s.length() + "");
            }
        });

        //显示战队口号
        mEtContent.setText(corpsInfoBean.getCorpsSlogan() );
    }

    /**
     * 更改战队信息
     */
    private void updateData() {
        // Shows the loading dialog; each callback below dismisses it and re-enables the save
        // button that onClick disabled.
        showLoadingdialog();
        System.out.println("updateData------oldmAttachUUID----------->" + corpsInfoBean.getAttachUUID());
        System.out.println("updateData------mAttachUUID----------->" + mAttachUUID);
        // Sends the edited fields plus the record's original attachment id and file path, its war
        // flag source and the current flag, so the server gets both the old and the new image
        // reference. mSchoolUUID is null unless a school was picked.
        RetrofitUtil.createHttpApiInstance().updateCorps(uuid, matchUUID, mEtTitle.getText().toString(),
                mAttachUUID,
                mEtLianxi.getText().toString(), mSchoolUUID, mEtContent.getText().toString(),
                mTvSchool.getText().toString(), corpsInfoBean.getWarFlagResource(), flag, corpsInfoBean.getAttachUUID(), corpsInfoBean.getFilePath()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissLoadingdialog();
                mTvSave.setClickable(true);
                // A null activity reference cancels the call instead of touching the views.
                if (null != activity) {
                    if (response.isSuccessful()) {
                        // Only a 2xx reply is read for its success field; a non-2xx reply ends
                        // here with no message, after the dialog and button were reset above.
                        if (response.body().get("success").getAsBoolean()) {
                            mToastUtil.ToastTrue(activity, "更新战队成功");
                            // The refresh event is posted before finish so that subscribers can
                            // reload team data as this screen closes.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ZHANDUI_REFRESH_DATA, ""));

                            finish();
                        } else {
                            mToastUtil.ToastFalse(activity, "更新战队失败");
                        }
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only resets the button and dialog; the screen stays open with
                // the user's edits.
                mTvSave.setClickable(true);
                dismissLoadingdialog();
            }
        });

    }

    /**
     * Handles clicks by view id. The avatar row and the flag image both lead to the same picture
     * source chooser after a permission check.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_arrow://返回
                finish();
                break;
            case R.id.lay_touxiang://更换头像
                //权限判断
                final boolean per = PermissionsCheckerHelper.getInstance().checkFilePermissions(this, Constant.CAMERA_PERMISSIONS);
                if (!per) {
                    return;
                }
                showshaangchuandialog();
                break;
            case R.id.tv_save://保存
                // Checks run in this order and stop at the first failure: empty name, empty phone,
                // phone format via Utils.isPhoneNumber, then a missing flag image.
                if (mEtTitle.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请填写战队名称");
                    return;
                } else if (mEtLianxi.getText().toString().length() == 0) {
                    mToastUtil.ToastFalse(activity, "请设置联系电话");
                    return;
                } else if (!Utils.isPhoneNumber(mEtLianxi.getText().toString())) {
                    mToastUtil.ToastFalse(activity, "请填写正确的联系电话");
                    return;
                } else if (mIvZhanqi.getDrawable() == null) {
                    mToastUtil.ToastFalse(activity, "请设置战旗");
                    return;
                }
                // Disabled before any request starts so that repeated taps cannot send duplicate
                // saves; the network and compression callbacks re-enable it.
                mTvSave.setClickable(false);
                // For flag 0 or 2 no file has to be uploaded, since a gallery pick has already set
                // mAttachUUID, so the update goes out directly.
                if (flag == 2 || flag == 0) {//官方图库图片，或者 没有更改图片
                    updateData();
                } else if (flag == 1) {
                    if (null != file) {
                        compressImage(file.getPath());
                    }
                }
                break;

            case R.id.iv_zhanqi:

                // Same path as the avatar row: a permission check, then the picture source
                // chooser.
                final boolean zhanqi = PermissionsCheckerHelper.getInstance().checkFilePermissions(this, Constant.CAMERA_PERMISSIONS);
                if (!zhanqi) {
                    return;
                }
                showshaangchuandialog();
                break;

            case R.id.lay_jiesan://解散战队
                // Dissolving is refused only when the team is in a league (matchStatus 2 or 3, or
                // corpsStatus 2) and the caller-supplied creator differs from the record's
                // creator. For example, matchStatus 3 with matching creators still reaches the
                // confirm dialog. creator must be non-null in that case.
                if (matchStatus == 2 || matchStatus == 3 || corpsStatus == 2) {
                    if (!creator.equals(corpsInfoBean.getCorpsCreator())) {
                        mToastUtil.ToastFalse(activity, "战队已加入联赛，不可解散");
                        return;
                    }
                }
                // The confirm dialog is shown before its message and listeners are set, and it
                // stays open until the request answers or the user cancels.
                final LastDialog selfDialog = new LastDialog(activity);
                selfDialog.show();
                selfDialog.setMessaage("是否解散战队？");
                //dialog的确认事件
                selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        showLoadingdialog();
                        // Sends the team id, the current mAttachUUID, and the record's file path
                        // and uploader. mAttachUUID may already have been replaced by an unsaved
                        // gallery pick on this screen.
                        RetrofitUtil.createHttpApiInstance().delCorps(uuid, mAttachUUID, corpsInfoBean.getFilePath(), corpsInfoBean.getUploadUser()).enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                dismissLoadingdialog();
                                if (null != activity) {
                                    if (response.isSuccessful()) {
                                        // The dialog closes for any 2xx reply, whether or not the
                                        // server reports success; non-2xx replies leave it open.
                                        selfDialog.dismiss();
                                        if (response.body().get("success").getAsBoolean()) {
                                            mToastUtil.ToastTrue(activity, "解散战队成功");
                                            EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ZHANDUI_REFRESH_DATA, ""));

                                            finish();
                                        } else {
                                            mToastUtil.ToastFalse(activity, "解散战队失败");
                                        }
                                    }
                                } else {
                                    call.cancel();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                selfDialog.dismiss();
                                dismissLoadingdialog();
                            }
                        });
                    }
                });
                //dialog的取消事件
                selfDialog.setNoOnclickListener(new LastDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                break;


            case R.id.lay_college://选择学校
                Intent intent = new Intent(activity, SelectCollegeActivity.class);
                // Request code 11117 is matched in onActivityResult, which reads the school name
                // and id from the returned intent.
                startActivityForResult(intent, 11117);
                break;

        }

    }

    /**
     * Builds a bottom dialog with camera, album, gallery and cancel buttons; each button dismisses
     * the dialog after starting its action.
     */
    public void showshaangchuandialog() {
        LinearLayout mchoose_img_dialog = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.bufu_haibao_popwindow, null);
        //底部弹出Dialog
        final Dialog mchoose_shangchuan_dialog = new Dialog(activity, R.style.style_dialog);
        mchoose_img_dialog.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
                mchoose_shangchuan_dialog.dismiss();
            }
        });
        mchoose_img_dialog.findViewById(R.id.choose_img_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                choosePicXiangce();
                mchoose_shangchuan_dialog.dismiss();

            }
        });
        mchoose_img_dialog.findViewById(R.id.choose_img_tuku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The gallery screen is asked for war flag images. Its choice returns under
                // request code 11114 and only changes mAttachUUID and the preview, with no upload.
                Intent intent = new Intent(activity, TukuActivity.class);
                intent.putExtra("type", "warFlag");
                startActivityForResult(intent, 11114);
                mchoose_shangchuan_dialog.dismiss();

            }
        });
        mchoose_img_dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mchoose_shangchuan_dialog.dismiss();
            }
        });
        mchoose_shangchuan_dialog.setContentView(mchoose_img_dialog);
        mchoose_shangchuan_dialog.setCancelable(true);
        mchoose_shangchuan_dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mchoose_shangchuan_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so the content's natural
        // height becomes the dialog height, while the width is forced to the full screen width.
        mchoose_img_dialog.measure(0, 0);
        lp.height = mchoose_img_dialog.getMeasuredHeight();
        dialogWindow.setAttributes(lp);
        mchoose_shangchuan_dialog.show();

    }


    /**
     * From Android 6.0 on, runtime permissions are needed, so the camera goes through
     * checkPermission with code 101; older versions open it directly.
     */
    private void takePhoto() {
        // 拍照
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(101);
        } else {
            CropImageUtils.getInstance().takePhoto(this);
        }
    }

    /**
     * Same split for the album, using code 100.
     */
    private void choosePicXiangce() {
        // 本地相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(100);
        } else {
            CropImageUtils.getInstance().openAlbum(this);
        }

    }

    /**
     * 检查权限
     *
     * @param permissionType 权限类型
     */
    private void checkPermission(int permissionType) {
        // The codes 100 and 101 double as AndPermission request codes, so a request that is sent
        // comes back to onRequestPermissionsResult under the same number; any other code does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case 100:
                    // The album needs read and write storage; if both are held it opens at once,
                    // otherwise both are requested.
                    if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CropImageUtils.getInstance().openAlbum(this);
                    } else {
                        AndPermission.with(this)
                                .requestCode(100)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .send();
                    }
                    break;
                case 101:
                    // The camera needs camera and write storage permission, handled the same way.
                    if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CropImageUtils.getInstance().takePhoto(this);
                    } else {
                        AndPermission.with(this)
                                .requestCode(101)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous image, flag and school stay as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImageUtils.REQUEST_OPEN_ALBUM) {//选择图片返回
                if (data == null) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    // 获取图片的路径：
                    Uri uri = data.getData();
                    // The picked content Uri is turned into a file path for the later upload,
                    // while the preview is decoded straight from the Uri through the content
                    // resolver.
                    String path = GetPathFromUri.getInstance().getPath(activity, uri);
                    file = new File(path);
                    // Marks a local image so that saving goes through compression and upload.
                    flag = 1;
                    Bitmap bitmap = null;
                    try {
                        InputStream in = getContentResolver().openInputStream(uri);
                        bitmap = BitmapFactory.decodeStream(in);
                        if (in != null) {
                            in.close();
                        }
                        // The stream is closed before scaling. An IOException while reading leaves
                        // file and flag set but keeps the old preview.
                        Bitmap nbitmap = ImageUtils.scaleBitmap(bitmap);
                        mIvZhanqi.setImageBitmap(nbitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == CropImageUtils.REQUEST_TAKE_PHOTO) {//选择拍照返回
                // The camera path is the file that CropImageUtils recorded when it launched the
                // camera.
                String path = CropImageUtils.getInstance().photo_image;
                file = new File(path);
                flag = 1;
                Bitmap bitmap = ImageUtils.getBitmapByPath(path);
                Bitmap nbitmap = ImageUtils.scaleBitmap(bitmap);
                mIvZhanqi.setImageBitmap(nbitmap);
            } else if (requestCode == 11114) {
                GameTuku.GallerysBean item = (GameTuku.GallerysBean) data.getSerializableExtra("item");
                // A gallery pick reuses an existing server image, so only its id is stored, and
                // flag 2 skips the upload on save. A file from an earlier local pick stays set but
                // is no longer read.
                mAttachUUID = item.getUuid();
                flag = 2;
                // If loading fails, the view gets the morentu drawable, which keeps getDrawable
                // non-null for the save check.
                Glide.with(this).load(item.getFilePath()).
                        error(R.drawable.morentu).
                        into(mIvZhanqi);
            } else if (requestCode == 11117) {//学校选择返回
                if (data == null) {
                    return;
                }
                String universityName = data.getStringExtra("university_name");
                // The school id is stored even when the name is empty; the displayed name only
                // changes for a non-empty one.
                mSchoolUUID = data.getStringExtra("university_uuid");

                if (!TextUtils.isEmpty(universityName)) {
                    mTvSchool.setText(universityName);
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 uses an inline listener that opens the album once granted. Code 101 uses an
        // inline listener that opens the camera once granted, or offers the settings dialog when
        // the user has denied it permanently.
        switch (requestCode) {
            case 100:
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
                        // 相应权限申请成功的回调函数
                        CropImageUtils.getInstance().takePhoto(activity);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 相应权限申请失败的回调函数
                        // 用户否勾选了不再提示并且拒绝了权权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(activity, 101)
                                    .setTitle(getString(R.string.permission_request_error))
                                    .setMessage(getString(R.string.permission_avatar))
                                    .setNegativeButton(getString(R.string.cancel_value), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
                break;
        }

        // The base class is called after AndPermission has dispatched the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 鲁班  压缩
     *
     * @param imageUrl 图片路径
     */

    private void compressImage(String imageUrl) {
        System.out.println("imageUrl------------------>" + imageUrl);
        // ignoreBy(100) leaves images under 100 KB uncompressed, and the filter keeps empty paths
        // and .gif files, in any letter case, out of compression.
        Luban.with(this).load(imageUrl).
                ignoreBy(100)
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
                        // 压缩成功后调用，返回压缩后的图片文件
                        String compressPath = file.getPath();
                        System.out.println("file------------------>" + file);
                        System.out.println("file.length()------------------>" + file.length());
                        System.out.println("压缩成功后图片大小========" + file.length() / 1000 + "k");
                        System.out.println("compressPath========" + compressPath);
                        //图片大小不为0，需要上传
                        if (file.length() != 0) {
                            System.out.println("-----------图片需要上传------------------");
                            uploadFile(file);
                        } else {
                            updateData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        System.out.println("压缩图片出问题啦" + e);
                        // A compression error ends the save: the button is re-enabled and no
                        // request is sent.
                        dismissLoadingdialog();
                        mTvSave.setClickable(true);
                    }
                }).launch();    //启动压缩
    }

    /**
     * 上传到服务器
     */
    private void uploadFile(File output) {
        // On the local image path the loading dialog appears only here, since onClick does not
        // show it before compression.
        showLoadingdialog();
        // Null or empty values become empty strings so that the form parts below are built from
        // non-null text.
        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }
        if (TextUtils.isEmpty(mAttachUUID)) {
            mAttachUUID = "";
        }
        // Every upload sends three fixed parts: the .jpg suffix, the module name warFlag, and the
        // appUUID value read through SPUtil.
        RequestBody mBody = RequestBody.create(MediaType.parse("multipart/form-data"), ".jpg");
        RequestBody moduleName = RequestBody.create(MediaType.parse("multipart/form-data"), "warFlag");
        RequestBody LinkModuleuuid = RequestBody.create(MediaType.parse("multipart/form-data"), SPUtil.getString(context, "appUUID"));
        // When the record's war flag source is 1, the previous image's path, config and attachment
        // id travel with the new file. Any other value uploads the file with only the fixed parts.
        if (corpsInfoBean.getWarFlagResource() == 1) {
            //原图路径、配置和原图 uuid 一并上传
            RequestBody filePath = RequestBody.create(MediaType.parse("multipart/form-data"), fileImgUrl);
            RequestBody fileConfig = RequestBody.create(MediaType.parse("multipart/form-data"), mFileConfig);
            // This local uuid shadows the team id field and carries mAttachUUID, not the team id.
            RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"), mAttachUUID);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), output);
            System.out.println("mAttachUUID----------uploadFile------------->" + mAttachUUID);
            System.out.println("mFileConfig----------uploadFile------------->" + mFileConfig);
            System.out.println("fileImgUrl----------uploadFile------------->" + fileImgUrl);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", output.getName(), requestBody);

            RetrofitUtil.createHttpApiInstance().upload(body, mBody, moduleName, LinkModuleuuid, fileConfig, filePath, uuid)
                    .enqueue(new Callback<AttachmentModel>() {
                        @Override
                        public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                            dismissLoadingdialog();
                            if (response.isSuccessful()) {
                                AttachmentModel body = response.body();
                                if (body.isSuccess()) {
                                    // The server's attachment id and path replace the local ones
                                    // before updateData sends them; updateData shows the loading
                                    // dialog again after it was dismissed above.
                                    mAttachUUID = body.getAttachUUID();
                                    System.out.println("body.getAttachUUID()--------3333--------->" + body.getAttachUUID());
                                    System.out.println("mAttachUUID--------3333--------->" + mAttachUUID);
                                    fileImgUrl = body.getFilePath();
                                    System.out.println("fileImgUrl--------3333--------->" + fileImgUrl);

                                    updateData();
                                } else {
                                    // A reply reporting failure re-enables saving and asks the
                                    // user to pick the image again.
                                    mTvSave.setClickable(true);
                                    mToastUtil.ToastFalse(activity, "上传失败\n请重新选择图片");
                                }
                            } else {
                                // A non-2xx reply only re-enables saving, with no message.
                                mTvSave.setClickable(true);
                            }

                        }

                        @Override
                        public void onFailure(Call<AttachmentModel> call, Throwable t) {
                            dismissLoadingdialog();
                            mTvSave.setClickable(true);

                        }
                    });
        } else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), output);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", output.getName(), requestBody);

            // The callback handling matches the branch above; only the file and the three fixed
            // parts are sent.
            RetrofitUtil.createHttpApiInstance().upload(body, mBody, moduleName, LinkModuleuuid)
                    .enqueue(new Callback<AttachmentModel>() {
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

                                    updateData();
                                } else {
                                    mTvSave.setClickable(true);
                                    mToastUtil.ToastFalse(activity, "上传失败\n请重新选择图片");
                                }
                            } else {
                                mTvSave.setClickable(true);
                            }

                        }

                        @Override
                        public void onFailure(Call<AttachmentModel> call, Throwable t) {
                            dismissLoadingdialog();
                            mTvSave.setClickable(true);

                        }
                    });
        }

    }


}
