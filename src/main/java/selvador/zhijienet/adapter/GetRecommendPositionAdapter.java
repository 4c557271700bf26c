/*
 * Adapter for recommended positions. Each createViewHolder call returns a new
 * GetRecommendPositionHolder, which inflates and binds one OfferListBean row; the position
 * argument plays no part in the choice.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.GetRecommendPositionHolder;
import selvador.zhijienet.model.GetRecommendPositionModel;

import java.util.List;

public class GetRecommendPositionAdapter extends BasicAdapter<GetRecommendPositionModel.OfferListBean> {


    public GetRecommendPositionAdapter(List<GetRecommendPositionModel.OfferListBean> offerList) {
        super(offerList);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        GetRecommendPositionHolder  mHolder = new GetRecommendPositionHolder();
        return mHolder;
    }
}
