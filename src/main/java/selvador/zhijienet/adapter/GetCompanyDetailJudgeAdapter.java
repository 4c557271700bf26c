/*
 * Shows the EvallistBean entries of a company detail by passing them to BasicAdapter. Every row
 * gets a new GetCompanyDetailJudgeHolder, since the position argument is not used.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.GetCompanyDetailJudgeHolder;
import selvador.zhijienet.model.GetCompanyDetailModel;

import java.util.List;

/**
 * 获取公司详情中的网友评价评论item
 */

public class GetCompanyDetailJudgeAdapter extends BasicAdapter<GetCompanyDetailModel.EvallistBean>{
    public GetCompanyDetailJudgeAdapter(List<GetCompanyDetailModel.EvallistBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        return new GetCompanyDetailJudgeHolder();
    }
}
