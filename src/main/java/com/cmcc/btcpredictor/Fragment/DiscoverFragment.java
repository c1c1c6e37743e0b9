/*
 * Lists one machine entry per Constants.itemsStr string through a UserAdapter on lv_main; each
 * entry has the machine drawable and the alpha_machine text. Tapping a row opens MachineActivity
 * and passes that row's name as coinName. Both building the rows and handling the click depend on
 * Constants.choosedFramentIndex being 1, which HomeMainActivity sets before it adds this fragment.
 * The inflated view is cached and reused.
 */
package com.cmcc.btcpredictor.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cmcc.btcpredictor.Fragment.dummy.ViewFinder;
import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.activity.MachineActivity;
import com.cmcc.btcpredictor.entity.UserModel;
import com.cmcc.btcpredictor.listview.UserAdapter;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends Fragment{
    Context mContext;
    View rootView;
    private ListView mListView;
    private  List mDataSource;

    /**
     * Row models shared by the adapter and the click handler; a row's list position is its index
     * here.
     */
    private List<UserModel> mList = new ArrayList<>();
    UserAdapter mAdapter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rows are built before the adapter is created. mContext is already set here because
        // onAttach runs before onCreate.
        getData();
        mAdapter=new UserAdapter(mContext, R.layout.layout_invite_item, mList);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_uni_list, container, false);
            ViewFinder rootViewFinder = new ViewFinder(rootView);
            mListView = (ListView)rootViewFinder.findViewById(R.id.lv_main);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mList directly, because the adapter was given this same
                    // list.
                    UserModel clickedItem=mList.get(position);
                    // A row opens MachineActivity only while the selected tab index is 1;
                    // otherwise the click does nothing.
                    if(Constants.choosedFramentIndex==1) {
                        Intent intent = new Intent(mContext, MachineActivity.class);
                        intent.putExtra("coinName", clickedItem.getImageName());
                        startActivity(intent);
                    }
                }
            });
        }

        // Detaches the cached view from any previous container, because Android will not add a
        // view that still has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
    private void getData(){

        // When the tab index is not 1, no rows are added and the list stays empty. For example,
        // with three strings in Constants.itemsStr and index 1, three rows result, each named by
        // its string.
        if(Constants.choosedFramentIndex==1) {
            String[] itemsStr = Constants.itemsStr;
            for(int i=0;i<itemsStr.length;i++){
                UserModel model=new UserModel(R.drawable.machine,itemsStr[i]);
                model.setDetail(getString(R.string.alpha_machine));
                mList.add(model);
            }
        }
    }
    private void updateUserInfor(){
        Double double_id = (Double)Constants.gUserInfo.get("id");
        if (double_id != null) {
            Double vipLevel = (Double)Constants.gUserInfo.get("vipLevel");
            Double vipOverDate = (Double)Constants.gUserInfo.get("vipOverDate");
            String overDate = getString(R.string.valide) + CommonUtils.formatDate(vipOverDate);
            UserModel user_id = mList.get(0);
            user_id.setImageName("ID:" + double_id.intValue());
            UserModel user_vip = mList.get(1);
            if(vipLevel.intValue()<1) {
                user_vip.setImageName(getString(R.string.freevip));
                user_id.setDetail(getString(R.string.freevip));
            }
            else{
                user_vip.setImageName(getString(R.string.vip_level)+vipLevel.intValue());
                user_id.setDetail(overDate);
            }
            user_vip.setDetail(getString(R.string.levelup));

            UserModel user_machine = mList.get(5);
            user_machine.setDetail("V"+ SPUtil.getVerName(mContext));

        }

    }
}
