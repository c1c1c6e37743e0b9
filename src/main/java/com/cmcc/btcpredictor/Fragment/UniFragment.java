/*
 * Shows one row per Constants.itemsStr entry when the global Constants.choosedFramentIndex is 0.
 * Tapping a row opens KlinePredictorActivity with the row title passed as "coinName". As in the
 * settings list, onAttach supplies the context and onCreate builds mList and the UserAdapter
 * before onCreateView inflates the list once and reuses it.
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
import com.cmcc.btcpredictor.activity.KlinePredictorActivity;
import com.cmcc.btcpredictor.entity.UserModel;
import com.cmcc.btcpredictor.listview.UserAdapter;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class UniFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach. The adapter and the click handler depend on it
     * being set between those calls.
     */
    Context mContext;
    View rootView;
    /**
     * The same list feeds the adapter and the click lookup, so a tapped position maps straight to
     * its UserModel.
     */
    private List<UserModel> mList = new ArrayList<>();
    private ListView mListView;
    private List mDataSource;
    UserAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mList before the adapter is created. For any index other than 0 the list stays
        // empty.
        getData();
        mAdapter = new UserAdapter(mContext, R.layout.layout_invite_item, mList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and wired only once. Later calls reuse it, so the list keeps its
        // adapter and listener.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_uni_list, container, false);
            ViewFinder finder = new ViewFinder(rootView);
            mListView = (ListView) finder.findViewById(R.id.lv_main);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        final int position, long id) {
                    UserModel userInfor = mList.get(position);
                    // Only index 0 is handled, so with any other value a tap does nothing.
                    switch (Constants.choosedFramentIndex) {
                        case 0:
                            Intent intent = new Intent(mContext, KlinePredictorActivity.class);
                            // The row title, one of the Constants.itemsStr strings, is passed on
                            // as the coin name.
                            intent.putExtra("coinName", userInfor.getImageName());
                            startActivity(intent);
                            break;

                    }
                }
            });

        }
        // Detaches the cached view from any earlier parent so the framework can attach it again
        // without Android's "child already has a parent" exception.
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

    /**
     * Every row gets the btc icon and the same short-title detail text; only the titles differ.
     */
    private void getData() {
        switch (Constants.choosedFramentIndex) {
            case 0:
                String[] strings = Constants.itemsStr;
                for (int i = 0; i < strings.length; i++) {
                    UserModel userInfor = new UserModel(R.drawable.btc, strings[i]);
                    userInfor.setDetail(getString(R.string.shorttitle));
                    mList.add(userInfor);
                }
                break;
        }
    }

    private void updateUserInfor() {
        Double id = (Double) Constants.gUserInfo.get("id");
        if (id != null) {
            Double vipLevel = (Double) Constants.gUserInfo.get("vipLevel");
            Double vipOverDate = (Double) Constants.gUserInfo.get("vipOverDate");
            String validateString = getString(R.string.valide) + CommonUtils.formatDate(vipOverDate);
            UserModel userInfor = mList.get(0);
            userInfor.setImageName("ID:" + id.intValue());
            UserModel userInfor1 = mList.get(1);
            if (vipLevel.intValue() < 1) {
                userInfor1.setImageName(getString(R.string.freevip));
                userInfor.setDetail(getString(R.string.freevip));
            } else {
                userInfor1.setImageName(getString(R.string.vip_level) + vipLevel.intValue());
                userInfor.setDetail(validateString);
            }
            userInfor1.setDetail(getString(R.string.levelup));
            UserModel userInfor5 = mList.get(5);
            userInfor5.setDetail("V" + SPUtil.getVerName(mContext));
        }
    }
}
