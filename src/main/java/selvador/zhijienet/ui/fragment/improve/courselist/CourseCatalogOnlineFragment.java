/*
 * Shows a course's sections as a numbered list of rows built by hand in a LinearLayout.
 * onCreateView finds the list container and the empty note, and onActivityCreated reads the course
 * id from the host activity's intent, shows the empty note, then starts an asynchronous Retrofit
 * request. The callback fills the rows through setData or toggles visibility through showEmpty,
 * and only while the fragment is still added. Both views are shared state that onCreateView must
 * set before any of the other methods run.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseFrag;
import selvador.zhijienet.model.QueryCourseCatalogSectionsModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Catalog" tab of a course: its sections in order (number, name, duration). The course is the
 * host activity's "course_uuid" extra; without sections an empty note shows.
 */
public class CourseCatalogOnlineFragment extends BaseFrag {

    /**
     * Container that receives one inflated row per section; set in onCreateView.
     */
    LinearLayout mCatalogLl;
    /**
     * Note shown in place of the list when there are no sections.
     */
    TextView mEmptyTv;

    /**
     * Created with each fragment instance and used only for the sections request.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Null until onActivityCreated; stays null without the extra, and then no request is made.
     */
    private String mUuid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_catalog, container, false);
        mCatalogLl = (LinearLayout) view.findViewById(R.id.ll_catalog);
        mEmptyTv = (TextView) view.findViewById(R.id.tv_empty);
        return view;
    }

    /**
     * Runs after onCreateView, so the views that showEmpty touches already exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("course_uuid");
        }
        // The empty note is the initial state, shown while loading and kept if there is no course
        // id.
        showEmpty(true);
        // isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(mUuid)) {
            initData();
        }
    }

    /**
     * enqueue returns at once; on Android, Retrofit runs the callbacks on the main thread, so they
     * may touch views.
     */
    private void initData() {
        mHttpApi.getCatalogSections(mUuid).enqueue(new Callback<QueryCourseCatalogSectionsModel>() {
            @Override
            public void onResponse(Call<QueryCourseCatalogSectionsModel> call, Response<QueryCourseCatalogSectionsModel> response) {
                // The reply can arrive after the fragment is detached, when getActivity() used by
                // setData would be null; an unsuccessful reply or missing body hides the note and
                // shows the container as it stands.
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    setData(response.body().getSections());
                } else if (isAdded()) {
                    showEmpty(false);
                }
            }

            @Override
            public void onFailure(Call<QueryCourseCatalogSectionsModel> call, Throwable t) {
                // A network error leads to the same visibility change as a bad reply.
                if (isAdded()) {
                    showEmpty(false);
                }
            }
        });
    }

    /**
     * Rebuilds the list from scratch; removing old rows first keeps a repeated call from
     * duplicating them.
     */
    private void setData(List<QueryCourseCatalogSectionsModel.SectionsBean> sections) {
        mCatalogLl.removeAllViews();
        // A null or empty list brings back the empty note and adds no rows.
        if (sections == null || sections.isEmpty()) {
            showEmpty(true);
            return;
        }
        showEmpty(false);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < sections.size(); i++) {
            QueryCourseCatalogSectionsModel.SectionsBean section = sections.get(i);
            // Rows are numbered by position, not by server data: three sections get 1, 2 and 3.
            View row = inflater.inflate(R.layout.item_course_section, mCatalogLl, false);
            ((TextView) row.findViewById(R.id.tv_section_no)).setText(String.valueOf(i + 1));
            ((TextView) row.findViewById(R.id.tv_section_name)).setText(section.getSectionName());
            ((TextView) row.findViewById(R.id.tv_section_duration)).setText(section.getDuration());
            mCatalogLl.addView(row);
        }
    }

    /**
     * Keeps the note and the list mutually exclusive: exactly one of them is visible.
     */
    private void showEmpty(boolean empty) {
        mEmptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        mCatalogLl.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
