/*
 * Shows a random draw of job-position tags, then saves the user's chosen tags and moves on to the
 * main tab screen. onCreate binds views and calls init, which sets up the flow layout and hands
 * the bundled position JSON to a thread-pool thread. initDatas flattens the three-level option
 * tree into TagBean leaves and posts them to the UI thread, where getRedomData draws 25 of them.
 * onClick either redraws or reads the stored selection from DBService, and updateData chains two
 * Retrofit calls: it saves the profile, then updates login state, then clears stored tags and
 * opens MTabActivty. The tags, showTags and results lists are read and changed on the UI thread.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.TagAdapter;
import selvador.zhijienet.database.DBService;
import selvador.zhijienet.model.ChildEntity;
import selvador.zhijienet.model.ParentEntity;
import selvador.zhijienet.model.TagBean;
import selvador.zhijienet.tag.FlowTagLayout;
import selvador.zhijienet.tag.OnTagSelectListener;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.util.MyThreadPoolManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TagActivity extends AppCompatActivity
{
    /**
     * ButterKnife assigns these through TagActivity_ViewBinding, and init assigns mFlowLayout
     * again with findViewById.
     */
    FlowTagLayout mFlowLayout;
    ImageView mIvXuanzhuan;
    LinearLayout mLayChange;
    LinearLayout mLay1;
    RelativeLayout mLay3;
    TextView mTvKaiqi;

    /**
     * Feeds the flow layout; each draw in getRedomData is added to it.
     */
    TagAdapter<String> mTagAdapter;
    Context mContext;
    private TagActivity mActivity;
    private ToastUtil mToastUtil;
    JSONObject mJsonObj;
    /**
     * First-level labels in JSON order, sized to the length of the options array.
     */
    private String[] mPositinDatas;
    private Map<String, String[]> mPostTwoDatasMap = new HashMap<>();
    private Map<String, String[]> mPostThreeDatasMap = new HashMap<>();
    /**
     * Label-to-code lookups for first- and second-level types, filled during parsing; a repeated
     * label keeps the last code seen.
     */
    private Map<String, String> mPostTypeOneMap = new HashMap<>();
    private HashMap<String, String> mPostTypeTwoMap = new HashMap<>();
    /**
     * Indices into tags already taken in the current draw, so that the same tag is not drawn
     * twice.
     */
    private List<Integer> indexList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_tag);
        ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        mToastUtil = new ToastUtil();
        // Clears the pool, the shown set and any earlier selection before init starts the
        // background load.
        tags.clear();
        showTags.clear();
        results.clear();
        init();
    }

    /**
     * Full pool of third-level positions; it stays empty until parsing succeeds.
     */
    private List<TagBean> tags = new ArrayList<>();
    /**
     * The tags on screen, drawn from tags.
     */
    private List<TagBean> showTags = new ArrayList<>();
    /**
     * Selection read back from DBService in onClick; later draws remove these tags from showTags.
     */
    private List<TagBean> results = new ArrayList<>();
    Animation operatingAnim;

    private void init()
    {
        mTagAdapter = new TagAdapter<>(this);
        mFlowLayout = (FlowTagLayout) findViewById(R.id.flow_layout);
        //加载动画
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.xuanzhuan);
        // FlowTagLayout interprets the checked mode and the selection limit of 3.
        mFlowLayout.setTagCheckedMode(2);
        mFlowLayout.setAdapter(mTagAdapter);
        mFlowLayout.setSelectNumber(3);
        // The listener is empty, so picks are not tracked here; onClick reads the selection from
        // DBService instead.
        mFlowLayout.setOnTagSelectListener(new OnTagSelectListener()
        {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList)
            {

            }
        });

        // 在后台线程解析职位数据
        MyThreadPoolManager.getsInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                initJsonData();
            }
        });

    }

    private ArrayList<ParentEntity> parents;

    /**
     * Reads positiontype.json through Utils.getJson and parses it. Any exception is printed and
     * swallowed, which leaves tags empty, so the change button then does nothing.
     */
    private void initJsonData()
    {
        try
        {
            String jsonStr = Utils.getJson(mContext, "positiontype.json");

            mJsonObj = new JSONObject(jsonStr);
            initDatas();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Walks options, then children, then children, and turns each third-level entry into a TagBean
     * with label as name and value as code. A first- or second-level entry without a children
     * array is skipped by catching the getJSONArray failure. Results collect in a local list and
     * reach tags in one UI-thread step, so tags never holds a partial parse. A JSONException
     * anywhere else drops the whole batch.
     */
    private void initDatas()
    {
        parents = new ArrayList<>();
        final List<TagBean> parsed = new ArrayList<>();
        try
        {
            JSONArray jsonArray = mJsonObj.getJSONArray("options");
            mPositinDatas = new String[jsonArray.length()];     // 存放职业一级数据，数据总数等于   总共 数据数组的长度，
            for (int i = 0; i < jsonArray.length(); i++)
            {                     // 遍历一级职位类型
                JSONObject jsonP = jsonArray.getJSONObject(i);  // 每个一级职位类型的json对象
                ParentEntity parentEntity = new ParentEntity();
                String postTypeOne = jsonP.getString("label");// 一级职位类型名
                parentEntity.setGroupName(postTypeOne);
                parentEntity.setGroupColor(Color.parseColor("#000000"));
                mPostTypeOneMap.put(postTypeOne, jsonP.getString("value"));

                mPositinDatas[i] = postTypeOne;
                JSONArray jsonCs = null;
                try
                {
                    jsonCs = jsonP.getJSONArray("children");// 二级职位类型数组
                } catch (Exception e1)
                {
                    // With no second-level array, the label and code already recorded stay, and
                    // parsing moves to the next first-level entry.
                    continue;
                }
                String[] mPostTwoDatas = new String[jsonCs.length()];
                for (int j = 0; j < jsonCs.length(); j++)
                {
                    JSONObject jsonChild = jsonCs.getJSONObject(j);
                    ChildEntity childEntity = new ChildEntity();
                    String postTyeTwo = jsonChild.getString("label");// 二级职位类型名
                    childEntity.setGroupName(postTyeTwo);
                    childEntity.setGroupColor(Color.parseColor("#666666"));
                    mPostTypeTwoMap.put(postTyeTwo, jsonChild.getString("value"));
                    mPostTwoDatas[j] = postTyeTwo;
                    JSONArray jsonPositions;
                    try
                    {
                        jsonPositions = jsonChild.getJSONArray("children");// 该类型下的所有职位
                    } catch (Exception e)
                    {
                        continue;
                    }
                    for (int k = 0; k < jsonPositions.length(); k++)
                    {
                        String position = jsonPositions.getJSONObject(k).getString("label");
                        String code = jsonPositions.getJSONObject(k).getString("value");
                        // Entries labelled "其他" are left out of the pool.
                        if ("其他".equals(position))
                        {
                            continue;
                        }
                        TagBean bean = new TagBean();
                        bean.setName(position);
                        bean.setCode(code);
                        parsed.add(bean);
                    }
                }
            }
            // The list is handed over and the first draw is made together on the UI thread.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    tags.addAll(parsed);
                    getRedomData();
                }
            });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Drops the parsed tree once it has been read, so it is not kept for the activity's
        // lifetime.
        mJsonObj = null;
    }





    /**
     * Draws 25 different indices at random from tags. A draw whose index is already in indexList
     * is retried by decrementing i, so the loop ends only after 25 distinct indices are taken. For
     * example, with 30 tags a second draw of index 7 is rejected and i stays the same. Before each
     * accepted draw, tags in results that are already in showTags are removed, so the shown set
     * can hold fewer than 25.
     */
    private void getRedomData()
    {
        // Empties the layout's own list before setTags gives it the new draw.
        mFlowLayout.list.clear();
        Random random = new Random();
        indexList.clear();
        showTags.clear();
        for (int i = 0; i < 25; i++)
        {
            int j = random.nextInt(tags.size());
            //如果已经存放在引索列表里面或者本来的标签列表里面有的话就重新来一次
            if (indexList.contains(j) || tags.contains(showTags))
            {
                System.out.println("----------出现重复再来一次-----------重复标签为：" + tags.get(j).getName());
                i--;
            } else
            {
                for (int k = 0; k < results.size(); k++)
                {
                    if (showTags.contains(results.get(k)))
                    {
                        showTags.remove(results.get(k));
                        System.out.println("-----------出现选择的标签，去重------------重复标签为：" + results.get(k).getName());
                    }
                }
                indexList.add(j);
                showTags.add(tags.get(j));
            }
        }
        // Both the layout and the adapter get the new draw; notifyDataSetChanged makes the adapter
        // redraw.
        mFlowLayout.setTags(showTags);
        mTagAdapter.addAll(showTags);
        mTagAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the two clicks that TagActivity_ViewBinding wires to this method.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.lay_change:
                // Until parsing finishes, tags is empty, and a draw would call nextInt(0), which
                // throws, so the refresh is ignored.
                if (tags.isEmpty())
                {
                    break;
                }
                mIvXuanzhuan.startAnimation(operatingAnim);
                getRedomData();
                break;
            case R.id.tv_kaiqi:
                // The fetched list also replaces results, so later redraws hide these tags.
                results = DBService.getTag(this.mContext);
                System.out.println("results.size()------>" + results.size());
                if (results.size() == 0)
                {
                    mToastUtil.ToastFalse(this, "请选择就业方向");
                    return;
                }
                StringBuffer bufferName = new StringBuffer();
                StringBuffer bufferCode = new StringBuffer();
                // Joins names and codes in the same order with commas and no trailing comma; for
                // example, names A, B, C give "A,B,C".
                for (int i = 0; i < results.size(); i++)
                {
                    bufferName.append(results.get(i).getName());
                    bufferCode.append(results.get(i).getCode());
                    if (results.size() > 0 && i < results.size() - 1)
                    {
                        bufferName.append(",");
                        bufferCode.append(",");
                    }
                }
                System.out.println("bufferName------>"+bufferName.toString());
                System.out.println("bufferCode------>"+bufferCode.toString());
                // Type 4 with empty sex, birth year and enrol date; codes go in the wishBigTrade
                // slot and names go in wishPost.
                updateData(4,"","","",bufferCode.toString(),bufferName.toString());
                break;
        }
    }
    /**
     * Sends the profile update and calls updAppLoginState only if the response body's success flag
     * is true. Only when that call also reports success are stored tags deleted and MTabActivty
     * started with appUUID, phone and password from SPUtil, and this screen finished. A false flag
     * shows the server's msg, a network failure shows a fixed toast, and a non-2xx response does
     * nothing.
     */
    private void updateData(int type,String sex,String birthYear,String enrolDate,String wishBigTrade,String wishPost)
    {
        retrofit2.Call<JsonObject> call = RetrofitUtil.createHttpApiInstance().saveAppUserInfo(type,sex,birthYear,enrolDate,wishBigTrade,wishPost);
        call.enqueue(new retrofit2.Callback<JsonObject>()
        {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response)
            {
                if (response.isSuccessful())
                {
                    JsonObject jsonObject = response.body();
                    boolean success = jsonObject.get("success").getAsBoolean();
                    System.out.println("success------>" + success);
                    if (success)
                    {
                        RetrofitUtil.createHttpApiInstance().updAppLoginState().enqueue(new retrofit2.Callback<JsonObject>()
                        {
                            @Override
                            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response)
                            {
                                if (response.isSuccessful())
                                {
                                    // Stored tags are deleted only when the success flag is true.
                                    JsonObject jsonObject = response.body();
                                    boolean success = jsonObject.get("success").getAsBoolean();
                                    if (success)
                                    {
                                        DBService.deleteAllTags(mContext);
                                        Intent intent = new Intent(mActivity, MTabActivty.class);
                                        intent.putExtra("appUUID", SPUtil.getString(mContext, "appUUID"));
                                        intent.putExtra("phone", SPUtil.getString(mContext, "phone"));
                                        intent.putExtra("password", SPUtil.getString(mContext, "password"));
                                        startActivity(intent);
                                        finish();
                                    } else
                                    {
                                        mToastUtil.ToastFalse(mActivity, jsonObject.get("msg").getAsString());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t)
                            {
                                System.out.println("onFailure------>"+t.toString());
                                mToastUtil.ToastFalse(mActivity, "网络异常，请稍后重试");
                            }
                        });
                    } else
                    {
                        mToastUtil.ToastFalse(mActivity, jsonObject.get("msg").getAsString());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t)
            {
                mToastUtil.ToastFalse(mActivity, "网络异常，请稍后重试");
            }
        });
    }
}
