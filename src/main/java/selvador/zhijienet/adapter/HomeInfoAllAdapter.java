/*
 * Adapter for the home information list. Each createViewHolder call returns a new
 * HomeInfoAllHolder, which inflates and binds one InforListBean row; the position argument is
 * unused.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.HomeInfoAllHolder;
import selvador.zhijienet.model.QueryInfoTypeListModel;

import java.util.List;

public class HomeInfoAllAdapter  extends BasicAdapter<QueryInfoTypeListModel.InforListBean> {



    public HomeInfoAllAdapter(List<QueryInfoTypeListModel.InforListBean> inforListBeen) {
        super(inforListBeen);
    }


    @Override
    protected BasicHolder createViewHolder(int position) {
        HomeInfoAllHolder  mHolder = new HomeInfoAllHolder();
        return mHolder;
    }
}
