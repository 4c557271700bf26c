/*
 * Screen for creating or editing a resume's basic profile: name, phone, email, sex, birth month,
 * city, education, work years, job-seeking status and overseas experience. onCreate binds views
 * and loads three dictionaries from SPUtil. When a resumeUUID extra is present, it fetches that
 * resume and fills the form. Each picker writes both the shown label and a numeric code field,
 * where -1 means nothing chosen yet, and the city comes back from GetLocationActivity through
 * onActivityResult. Tapping save checks those fields in a fixed order, then calls modify when a
 * resume id exists or save otherwise, both through Retrofit with asynchronous callbacks.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.DictBean;
import selvador.zhijienet.model.GetResumeBasicMessageModel;
import selvador.zhijienet.model.SaveResumeBasicMessageModel;
import selvador.zhijienet.ui.activity.home.GetLocationActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RegUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.WVPopWindows;
import selvador.zhijienet.widget.WheelViews;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in fields shared by the pickers, the loaded resume and the two submit methods;
 * the text views only show labels, while the code fields are what gets sent.
 */
public class EditBasicInfoActivity extends BaseActivity
{

	@BindView(R.id.actionbar_arrow)
	ImageView mActionbarArrow;
	@BindView(R.id.actionbar_title)
	TextView mActionbarTitle;
	@BindView(R.id.all_read)
	TextView mAllRead;
	@BindView(R.id.tv_birthday)
	TextView mBirthdayTv;
	@BindView(R.id.tv_city)
	TextView mCityTv;
	@BindView(R.id.tv_edu)
	TextView mEduTv;
	@BindView(R.id.tv_job_experience)
	TextView mJobExperienceTv;
	@BindView(R.id.tv_apply_job)
	TextView mApplyJobTv;
	@BindView(R.id.tv_abroad_stduy)
	TextView mAbroadStduyTv;
	@BindView(R.id.tv_sex)
	TextView mSexTv;
	@BindView(R.id.ll_info)
	LinearLayout mLlInfo;
	@BindView(R.id.ll_save)
	LinearLayout mLlSave;
	@BindView(R.id.et_name)
	EditText mEtName;
	@BindView(R.id.et_email)
	EditText mEtEmail;
	@BindView(R.id.et_phone)
	EditText mEtPhone;
	@BindView(R.id.ll_sex)
	LinearLayout mLlSex;
	@BindView(R.id.ll_birthday)
	LinearLayout mLlBirthday;
	@BindView(R.id.ll_location_city)
	LinearLayout mLlLocationCity;
	@BindView(R.id.ll_edu)
	LinearLayout mLlEdu;
	@BindView(R.id.ll_job_experience)
	LinearLayout mLlJobExperience;
	@BindView(R.id.ll_apply_job)
	LinearLayout mLlApplyJob;
	@BindView(R.id.ll_abroad_stduy)
	LinearLayout mLlAbroadStduy;
	/**
	 * A single API instance serves the load, modify and save requests of this screen.
	 */
	private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
	/**
	 * Each dictionary map holds one list under the key in type, built by iniDict; the pickers read
	 * keys "0" up to size()-1, so with one entry they read only "0".
	 */
	private HashMap<String, List<DictBean>> mJobYearMap;
	private Map<String, List<DictBean>> mEduMap;
	private Map<String, List<DictBean>> mApplyJobMap;
	/**
	 * Birth month as "year-month", taken from the loaded resume or the date picker; submit refuses
	 * it when empty.
	 */
	private String mBirth;
	/**
	 * Location code sent to the server: "provinceCode,cityCode" after a location pick, or the
	 * address code of the loaded resume; submit refuses it when empty.
	 */
	private String mCode;
	/**
	 * Like the other int code fields, -1 means not chosen, and submit refuses -1.
	 */
	private int codeApplyJob = -1;
	/**
	 * Resume id from the intent; when present, save modifies that resume, and when absent, save
	 * creates a new one.
	 */
	private String mResumeUUID;
	private String mCityLoca;
	private ToastUtil mToastUtil;
	private String mSex;
	private String commun;
	/**
	 * 1 for the option 男 and 2 otherwise; validation treats both -1 and 0 as unset.
	 */
	private int sexType = -1;
	private int codeYear = -1;
	private int codeEdu = -1;
	private String mEdu;
	private String mJobYear;
	private int codeAbroad = -1;
	/**
	 * Shared map key for the dictionary maps and the overseas popup column.
	 */
	private String type = "0";
	private String mSelf;
	/**
	 * Set once the email passes 50 characters so the warning toast shows only once; nothing resets
	 * it.
	 */
	private boolean isLength = false;
	private String credNo;
	/**
	 * Set after a successful first save; while it is true, further save taps do nothing.
	 */
	private boolean isFirst = false;

	/**
	 * Order matters: views must be bound before anything touches them, mToastUtil must exist
	 * before initData may toast, and the dictionaries load before any picker can open.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Utils.initBlackStatusBar(getWindow());
		setContentView(R.layout.edit_basic_info_frag);
		ButterKnife.bind(this);
		initUI();
		iniDict();
		initData();
		initTitle();
	}

	private void initUI()
	{
		mToastUtil = new ToastUtil();
	}

	/**
	 * Without a resumeUUID extra, only a toast is shown and the form starts empty. With one, the
	 * resume is fetched asynchronously, and the form is filled on an HTTP-successful response
	 * whose resume part is non-null; failures are only printed.
	 */
	private void initData()
	{
		Intent arguments = getIntent();
		if (arguments != null)
		{
			mResumeUUID = arguments.getStringExtra("resumeUUID");
			if(!TextUtils.isEmpty(mResumeUUID))
			{
				mHttpApi.getResumeInfo(mResumeUUID).enqueue(new Callback<JsonObject>()
				{
					@Override
					public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
					{
						System.out.println("response-------------------->" + response);
						if (response.isSuccessful())
						{
							JsonObject jsonObject = response.body();
							Gson gson = new Gson();
							GetResumeBasicMessageModel bean = gson.fromJson(jsonObject, GetResumeBasicMessageModel.class);
							if (bean.getBusTalentResume() != null)
							{
								updateInfoData(bean.getBusTalentResume());
							}
						}
					}
	
					@Override
					public void onFailure(Call<JsonObject> call, Throwable t)
					{
						System.out.println("t-------------------->" + t);
					}
				});
			}else{
				mToastUtil.ToastFalse(this,"请先完善简历基本信息");
			}
			
		}
	}

	/**
	 * Copies both labels and numeric codes, so a loaded resume passes validation without reopening
	 * any picker. mBirth and mCityLoca are read back from the views just filled. A null credNo or
	 * commun becomes "" and is sent back unchanged on modify.
	 */
	private void updateInfoData(GetResumeBasicMessageModel.BusTalentResumeBean bean)
	{
		mEtName.setText(bean.getName());
		mEtPhone.setText(bean.getPhone());
		mEtEmail.setText(bean.getEmail());
		mEduTv.setText(bean.getEducationName());
		mJobExperienceTv.setText(bean.getExperienceName());
		mBirthdayTv.setText(bean.getBirthday());
		mCityTv.setText(bean.getAddressName());
		mApplyJobTv.setText(bean.getJobStatusName());
		mAbroadStduyTv.setText(bean.getIsAbroadName());
		// 自我描述
		mSelf = bean.getSelfDesc();
		mSexTv.setText(bean.getSexName());
		sexType = bean.getSex();
		codeEdu = bean.getEducation();
		codeYear = bean.getExperience();
		codeAbroad = bean.getIsAbroad();
		codeApplyJob = bean.getJobStatus();
		mBirth = mBirthdayTv.getText().toString();
		mCityLoca = mCityTv.getText().toString();
		mCode = bean.getAddress();
		credNo = bean.getCredNo() == null ? "" : bean.getCredNo();
		commun = bean.getCommun() == null ? "" : bean.getCommun();
	}

	/**
	 * Builds three dictionary lists from the SPUtil keys job_year, edu and apply_job_status. Each
	 * stored map may hold several entries, and each entry becomes one DictBean with the key as
	 * code and the value as name. All entries are flattened into one list under type; an empty
	 * stored list gives an empty picker.
	 */
	private void iniDict()
	{
		List<Map<String, String>> jobYearInfo = SPUtil.getInfo(this, "job_year");
		mJobYearMap = new HashMap<>();
		List<DictBean> yearlist = new ArrayList<>();
		for (int i = 0; i < jobYearInfo.size(); i++)
		{
			Map<String, String> map = jobYearInfo.get(i);
			// 获取一个Iterator
			Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, String> mapentry = it.next();
				DictBean dictBean = new DictBean();
				dictBean.setName(mapentry.getValue());
				dictBean.setCode(mapentry.getKey());
				yearlist.add(dictBean);
			}
		}
		mJobYearMap.put(type, yearlist);

		List<Map<String, String>> eduInfo = SPUtil.getInfo(this, "edu");
		mEduMap = new HashMap<>();
		List<DictBean> edulist = new ArrayList<>();
		for (int i = 0; i < eduInfo.size(); i++)
		{
			Map<String, String> map = eduInfo.get(i);
			// 获取一个Iterator
			Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, String> mapentry = it.next();
				DictBean dictBean = new DictBean();
				dictBean.setName(mapentry.getValue());
				dictBean.setCode(mapentry.getKey());
				edulist.add(dictBean);
			}
		}
		mEduMap.put(type, edulist);

		List<Map<String, String>> applyJobStatus = SPUtil.getInfo(this, "apply_job_status");
		mApplyJobMap = new HashMap<>();
		List<DictBean> applyList = new ArrayList<>();
		for (int i = 0; i < applyJobStatus.size(); i++)
		{
			Map<String, String> map = applyJobStatus.get(i);
			// 获取一个Iterator
			Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, String> mapentry = it.next();
				DictBean dictBean = new DictBean();
				dictBean.setName(mapentry.getValue());
				dictBean.setCode(mapentry.getKey());
				applyList.add(dictBean);
			}
		}
		mApplyJobMap.put(type, applyList);

		// Clears the self description before any loaded resume sets it; afterwards only
		// updateInfoData fills it, and both submit methods send it as is.
		mSelf = null;
		// INVISIBLE hides the action bar's extra text but keeps its layout space.
		mAllRead.setVisibility(View.INVISIBLE);
	}

	/**
	 * Only on ACTION_DOWN does it ask Utils whether the touch should close the focused field's
	 * keyboard. The event is always passed on to super, so normal touch handling continues.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			View v = getCurrentFocus();
			if (Utils.isShouldHideInput(v, ev))
			{
				Utils.hideInputMethod(this, v);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private void initTitle()
	{
		mActionbarTitle.setText("个人基本资料");
		// Returning true consumes touches on the form container, which closes the keyboard for any
		// of the three text fields.
		mLlInfo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEtName.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mEtEmail.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mEtPhone.getWindowToken(), 0);
				return true;
			}
		});

		mEtEmail.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// The check runs on every edit, but the toast fires only the first time the length
				// passes 50; longer text is not cut.
				if (s.length() > 50 && isLength == false)
				{
					isLength = true;
					mToastUtil.ToastFalse(EditBasicInfoActivity.this, "邮箱长度为50位以内");
				}
			}
		});
	}

	@OnClick({R.id.actionbar_arrow, R.id.ll_sex, R.id.ll_birthday, R.id.ll_location_city, R.id.ll_edu, R.id.ll_job_experience, R.id.ll_apply_job, R.id.ll_save,
			R.id.ll_abroad_stduy })
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.actionbar_arrow:
			//返回键
			finish();
			break;
		case R.id.ll_abroad_stduy:
			// 是否有海外学习或工作
			String[] options = { "否", "是" };
			// The popup takes a map of wheel columns; one column keyed by type holds the two
			// options.
			Map<String, List<String>> abmap = new HashMap<>();
			List<String> ablist = new ArrayList<>();
			ablist.add(options[0]);
			ablist.add(options[1]);
			abmap.put(type, ablist);

			WVPopWindows.Build abroadBuild = new WVPopWindows.Build();
			WVPopWindows abroadPopup = abroadBuild.create(this, abmap, new WVPopWindows.OnChangeListener()
			{
				@Override
				public void onSure(Map<String, Map<String, Object>> data)
				{
					mAbroadStduyTv.setText(data.get(type).get(WheelViews.ITEM).toString());
					Object abroad = data.get(type).get(WheelViews.SELECTEDINDEX);
					if (abroad != null)
					{
						String string = abroad.toString();
						int i = Integer.parseInt(string);
						codeAbroad = i - 2;
					}
					else
					{
						codeAbroad = 0;
					}
				}
			}, 0);

			abroadPopup.setText("有海外学习或工作", "确定");
			abroadPopup.show(view);
			break;
		case R.id.ll_apply_job:
			// 选择求职状态
			onApplyJobPicker();
			break;
		case R.id.ll_birthday:
			// 选择出生年月
			onDeadLinePicker();
			break;
		case R.id.ll_edu:
			// 选择最高学历
			onEduNamePicker();
			break;
		case R.id.ll_job_experience:
			// 选择工作年限
			onJobYearPicker();
			break;
		case R.id.ll_location_city:
			// 选择地址
			String city = mCityTv.getText().toString();
			String[] stringArray = Utils.getStringArray(R.array.selcet_city);
			List<String> cityList = new ArrayList<String>();
			for (int i = 0; i < stringArray.length; i++)
			{
				cityList.add(stringArray[i]);
			}
			if (!TextUtils.isEmpty(city))
			{
				if (city.contains("市"))
				{
					if (cityList.contains(city.substring(0, city.length() - 1)))
					{
						city = city.substring(0, city.length() - 1);
					}
				}
			}

			Intent intent = new Intent(this, GetLocationActivity.class);
			// city_flag 2 and request code 1 pair with onActivityResult, which accepts only result
			// code 30 for this request.
			intent.putExtra("city_flag", 2);
			intent.putExtra("city_location", city);
			startActivityForResult(intent, 1);
			break;
		case R.id.ll_save:
			// 保存
			if (TextUtils.isEmpty(mResumeUUID) )
			{
				if(isFirst==false)
				{
					// 第一次编辑
					SaveBasicMsgData();
				}
				
			}
			else
			{
				ModifyMsgData();
			}
			break;
		case R.id.ll_sex:
			// 选择性别
			String[] s = { "男", "女" };
			Map<String, List<String>> map = new HashMap<>();
			List<String> list = new ArrayList<>();
			list.add(s[0]);
			list.add(s[1]);
			map.put("0", list);

			WVPopWindows.Build sexbuild = new WVPopWindows.Build();
			WVPopWindows popWindows = sexbuild.create(this, map, new WVPopWindows.OnChangeListener()
			{
				@Override
				public void onSure(Map<String, Map<String, Object>> data)
				{
					// sexType comes from the label text, 1 for 男 and 2 for anything else, whether
					// or not the popup reports an index.
					mSexTv.setText(data.get("0").get(WheelViews.ITEM).toString());
					mSex = data.get("0").get(WheelViews.ITEM).toString();
					Map<String, Object> objectMap = data.get("0");
					Object index = objectMap.get(WheelViews.SELECTEDINDEX);
					if (index != null)
					{
						if ("男".equals(mSex))
						{
							sexType = 1;
						}
						else
						{
							sexType = 2;
						}
					}
					else
					{
						if ("男".equals(mSex.toString()))
						{
							sexType = 1;
						}
						else
						{
							sexType = 2;
						}
					}
				}
			}, 0);

			popWindows.setText("选择性别", "确定");
			popWindows.show(view);
			break;
		}
	}

	/**
	 * dictTypes and stringList are filled in step, so the picker's index selects the matching
	 * DictBean. Its code is parsed with Integer.parseInt, so a non-numeric code throws
	 * NumberFormatException. Cancelling the picker leaves codeYear unchanged.
	 */
	private void onJobYearPicker()
	{
		if (mJobYearMap.size() == 0)
		{
			return;
		}
		final List<DictBean> dictTypes = new ArrayList<DictBean>();
		final List<String> stringList = new ArrayList<String>();
		for (int i = 0; i < mJobYearMap.size(); i++)
		{
			List<DictBean> list = mJobYearMap.get(i + "");
			for (DictBean bean : list)
			{
				dictTypes.add(bean);
				stringList.add(bean.getName());
			}
		}
		SinglePicker<String> picker = new SinglePicker<>(this, stringList);
		picker.setCanceledOnTouchOutside(true);
		picker.setUseWeight(true);
		picker.setTopPadding(ConvertUtils.toPx(this, 10));
		picker.setCancelText("取消");
		picker.setSubmitText("确定");
		picker.setTopLineColor(getResources().getColor(R.color.text_color46));
		picker.setPressedTextColor(getResources().getColor(R.color.text_color46));
		picker.setLineColor(getResources().getColor(R.color.text_color46));
		picker.setDividerColor(getResources().getColor(R.color.text_color46));
		picker.setSubmitTextColor(getResources().getColor(R.color.text_color46));
		picker.setCancelTextColor(getResources().getColor(R.color.text_color46));
		picker.setLabelTextColor(getResources().getColor(R.color.text_color46));
		picker.setTextColor(getResources().getColor(R.color.text_color46));
		// The picker opens on the first entry each time, not on the current value.
		picker.setSelectedIndex(0);
		picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>()
		{
			@Override
			public void onItemPicked(int index, String item)
			{
				mJobExperienceTv.setText(item);
				codeYear = Integer.parseInt(dictTypes.get(index).getCode());
				System.out.println("codeYear-------------->" + codeYear);
			}
		});
		picker.show();
	}

	/**
	 * Same flow as the work-years picker, writing codeApplyJob and the status label.
	 */
	public void onApplyJobPicker()
	{
		if (mApplyJobMap.size() == 0)
		{
			return;
		}
		final List<DictBean> dictTypes = new ArrayList<>();
		final List<String> stringList = new ArrayList<>();
		for (int i = 0; i < mApplyJobMap.size(); i++)
		{
			List<DictBean> list = mApplyJobMap.get(i + "");
			for (DictBean bean : list)
			{
				dictTypes.add(bean);
				stringList.add(bean.getName());
			}
		}
		SinglePicker<String> picker = new SinglePicker<>(this, stringList);
		picker.setCanceledOnTouchOutside(true);
		picker.setUseWeight(true);
		picker.setTopPadding(ConvertUtils.toPx(this, 10));
		picker.setCancelText("取消");
		picker.setSubmitText("确定");
		picker.setTopLineColor(getResources().getColor(R.color.text_color46));
		picker.setPressedTextColor(getResources().getColor(R.color.text_color46));
		picker.setLineColor(getResources().getColor(R.color.text_color46));
		picker.setDividerColor(getResources().getColor(R.color.text_color46));
		picker.setSubmitTextColor(getResources().getColor(R.color.text_color46));
		picker.setCancelTextColor(getResources().getColor(R.color.text_color46));
		picker.setLabelTextColor(getResources().getColor(R.color.text_color46));
		picker.setTextColor(getResources().getColor(R.color.text_color46));
		picker.setSelectedIndex(0);
		picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>()
		{
			@Override
			public void onItemPicked(int index, String item)
			{
				mApplyJobTv.setText(item);
				codeApplyJob = Integer.parseInt(dictTypes.get(index).getCode());
				System.out.println("codeApplyJob-------------->" + codeApplyJob);
			}
		});
		picker.show();
	}

	/**
	 * Same flow again for education, writing codeEdu; a picked code of 0 is still refused by
	 * validation as unset.
	 */
	public void onEduNamePicker()
	{
		if (mEduMap.size() == 0)
		{
			return;
		}
		final List<DictBean> dictTypes = new ArrayList<>();
		final List<String> stringList = new ArrayList<>();
		for (int i = 0; i < mEduMap.size(); i++)
		{
			List<DictBean> list = mEduMap.get(i + "");
			for (DictBean bean : list)
			{
				dictTypes.add(bean);
				stringList.add(bean.getName());
			}
		}
		SinglePicker<String> picker = new SinglePicker<>(this, stringList);
		picker.setCanceledOnTouchOutside(true);
		picker.setUseWeight(true);
		picker.setTopPadding(ConvertUtils.toPx(this, 10));
		picker.setCancelText("取消");
		picker.setSubmitText("确定");
		picker.setTopLineColor(getResources().getColor(R.color.text_color46));
		picker.setPressedTextColor(getResources().getColor(R.color.text_color46));
		picker.setLineColor(getResources().getColor(R.color.text_color46));
		picker.setDividerColor(getResources().getColor(R.color.text_color46));
		picker.setSubmitTextColor(getResources().getColor(R.color.text_color46));
		picker.setCancelTextColor(getResources().getColor(R.color.text_color46));
		picker.setLabelTextColor(getResources().getColor(R.color.text_color46));
		picker.setTextColor(getResources().getColor(R.color.text_color46));
		picker.setSelectedIndex(0);
		picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>()
		{
			@Override
			public void onItemPicked(int index, String item)
			{
				mEduTv.setText(item);
				codeEdu = Integer.parseInt(dictTypes.get(index).getCode());
				System.out.println("codeEdu-------------->" + codeEdu);
			}
		});
		picker.show();
	}

	/**
	 * Year-month picker covering 50 years on either side of the current year, opening on the
	 * current month. Calendar.MONTH is zero-based, hence the +1: a month index of 0 opens on month
	 * 1. Confirming stores the picker's year and month strings as "year-month" in both mBirth and
	 * the label, while the wheel listener only updates the title.
	 */
	public void onDeadLinePicker()
	{
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		// 年月模式
		final DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
		picker.setCanceledOnTouchOutside(true);
		picker.setUseWeight(true);
		picker.setTopPadding(ConvertUtils.toPx(this, 10));
		picker.setCancelText("取消");
		picker.setSubmitText("确定");
		picker.setTopLineColor(getResources().getColor(R.color.text_color46));
		picker.setPressedTextColor(getResources().getColor(R.color.text_color46));
		picker.setLineColor(getResources().getColor(R.color.text_color46));
		picker.setDividerColor(getResources().getColor(R.color.text_color46));
		picker.setSubmitTextColor(getResources().getColor(R.color.text_color46));
		picker.setCancelTextColor(getResources().getColor(R.color.text_color46));
		picker.setLabelTextColor(getResources().getColor(R.color.text_color46));
		picker.setTextColor(getResources().getColor(R.color.text_color46));
		picker.setDateRangeStart(year - 50, 1);
		picker.setDateRangeEnd(year + 50, 12);
		picker.setSelectedItem(year, month);
		picker.setResetWhileWheel(false);
		picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener()
		{
			@Override
			public void onDatePicked(String year, String month)
			{
				mBirth = year + "-" + month;
				mBirthdayTv.setText(year + "-" + month);
			}
		});
		picker.setOnWheelListener(new DatePicker.OnWheelListener()
		{
			@Override
			public void onYearWheeled(int index, String year)
			{
				picker.setTitleText(year + "-" + picker.getSelectedMonth());
			}

			@Override
			public void onMonthWheeled(int index, String month)
			{
				picker.setTitleText(picker.getSelectedYear() + "-" + month);
			}

			@Override
			public void onDayWheeled(int index, String day)
			{
				picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth());
			}
		});
		picker.show();
	}

	/**
	 * 修改个人基本资料
	 */
	private void ModifyMsgData()
	{
		String name = mEtName.getText().toString();
		String phone = mEtPhone.getText().toString().trim();
		String email = mEtEmail.getText().toString();
		if (TextUtils.isEmpty(name))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请输入姓名");
			return;
		}
		if (sexType == -1 || sexType == 0)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择性别");
			return;
		}
		if (codeEdu == -1 || codeEdu == 0)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择最高学历");
			return;
		}
		if (codeYear == -1)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择工作年限");
			return;
		}
		if (TextUtils.isEmpty(mBirth))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择出生年月");
			return;
		}
		if (TextUtils.isEmpty(mCode))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择所在城市");
			return;
		}

		if (!RegUtil.isMobile(phone))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请输入正确手机号码");
			return;
		}

		if (!RegUtil.isEmail(email))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请输入正确的邮件地址");
			return;
		}

		if (codeApplyJob == -1)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择求职状态");
			return;
		}
		if (codeAbroad == -1)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择是否海外学习");
			return;
		}
		// Sends the resume id with the form values. The screen closes after any HTTP-successful
		// response, whether or not the server reports success, but stays open on a network
		// failure.
		mHttpApi.modifyResumeInfo(mResumeUUID, name, sexType, mBirth, phone, codeYear, codeEdu, 1, mCode, 1, credNo, codeApplyJob, 1, codeAbroad, email, commun, mSelf).enqueue(
				new Callback<SaveResumeBasicMessageModel>()
		{
			@Override
			public void onResponse(Call<SaveResumeBasicMessageModel> call, Response<SaveResumeBasicMessageModel> response)
			{
				if (response.isSuccessful())
				{
					SaveResumeBasicMessageModel body = response.body();
					if (body.isSuccess())
					{
						mToastUtil.ToastTrue(EditBasicInfoActivity.this, "修改成功");
						finish();
					}
					else
					{
						mToastUtil.ToastFalse(EditBasicInfoActivity.this, "修改失败");
						finish();
					}
				}
			}

			@Override
			public void onFailure(Call<SaveResumeBasicMessageModel> call, Throwable t)
			{
				mToastUtil.ToastFalse(EditBasicInfoActivity.this, "修改失败");
			}
		});
	}

	/**
	 * 保存简历基本信息
	 */
	private void SaveBasicMsgData()
	{
		String name = mEtName.getText().toString();
		String phone = mEtPhone.getText().toString().trim();
		String email = mEtEmail.getText().toString();
		if (TextUtils.isEmpty(name))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请输入姓名");
			return;
		}
		if (sexType == -1 || sexType == 0)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择性别");
			return;
		}
		if (codeEdu == -1 || codeEdu == 0)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择最高学历");
			return;
		}

		if (codeYear == -1)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择工作年限");
			return;
		}

		if (TextUtils.isEmpty(mBirth))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择出生年月");
			return;
		}

		if (TextUtils.isEmpty(mCode))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择所在城市");
			return;
		}

		if (!RegUtil.isMobile(phone))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请输入正确手机号码");
			return;
		}

		if (!RegUtil.isEmail(email))
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请输入正确的邮件地址");
			return;
		}

		if (codeApplyJob == -1)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择求职状态");
			return;
		}
		if (codeAbroad == -1)
		{
			mToastUtil.ToastFalse(EditBasicInfoActivity.this, "请选择是否海外学习");
			return;
		}
		// The save row is disabled while the request is in flight so repeated taps do not send
		// duplicates; both callbacks enable it again.
		mLlSave.setEnabled(false);
		mHttpApi.saveResumeInfo(name, sexType, mBirth, phone, codeYear, codeEdu, 1, mCode, 1, credNo, codeApplyJob, 1, codeAbroad, email, commun, mSelf).enqueue(
				new Callback<SaveResumeBasicMessageModel>()
		{
			@Override
			public void onResponse(Call<SaveResumeBasicMessageModel> call, Response<SaveResumeBasicMessageModel> response)
			{
				mLlSave.setEnabled(true);
				if (response.isSuccessful())
				{
					SaveResumeBasicMessageModel body = response.body();
					if (body.isSuccess())
					{
						// Marks the first save done; only a success reported by the server closes
						// the screen, while a reported failure leaves it open for another try.
						isFirst = true;
						mToastUtil.ToastTrue(EditBasicInfoActivity.this, "保存成功");
						finish();
					}
					else
					{
						mToastUtil.ToastFalse(EditBasicInfoActivity.this, "保存失败");
					}
				}
			}

			@Override
			public void onFailure(Call<SaveResumeBasicMessageModel> call, Throwable t)
			{
				mLlSave.setEnabled(true);
				mToastUtil.ToastFalse(EditBasicInfoActivity.this, "保存失败");
			}
		});
	}

	/**
	 * 使屏幕变暗
	 */
	private void backgroundAlpha(FragmentActivity activity, float bgAlpha)
	{
		// Changes the window of the activity passed in, which need not be this one.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();//获得当前window的属性
		lp.alpha = bgAlpha; //0.0-1.0
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //背景减暗
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Handles request 1 only when the result code is 30. mCode then becomes the province code, a
	 * comma and the city code, so province "A" and city "B" give "A,B", and the label shows the
	 * returned location name. Any other result leaves the city unchanged, and super is called in
	 * every case.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
		case 1:
			if (30 == resultCode)
			{
				String city = data.getStringExtra("location");
				String cityCode = data.getStringExtra("city_code");
				String proCode = data.getStringExtra("province_code");
				mCode = proCode + "," + cityCode;
				mCityTv.setText(city);
				mCityLoca = mCityTv.getText().toString();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
