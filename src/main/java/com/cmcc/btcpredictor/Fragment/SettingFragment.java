/*
 * Shows a list of UserModel rows whose content and tap targets both depend on the global
 * Constants.choosedFramentIndex. onAttach stores the context, and onCreate then fills mList
 * through getData and wraps it in a UserAdapter. onCreateView inflates the list once and wires a
 * click listener that reads the same index and the row position to pick an activity. The index is
 * read again at tap time, so the rows and the click behaviour only match while it keeps the value
 * it had when onCreate ran.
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
import com.cmcc.btcpredictor.activity.ConnectActivity;
import com.cmcc.btcpredictor.activity.DetailActivity;
import com.cmcc.btcpredictor.activity.InviteActivity;
import com.cmcc.btcpredictor.activity.MachineActivity;
import com.cmcc.btcpredictor.activity.ReadmeActivity;
import com.cmcc.btcpredictor.activity.ShareActivity;
import com.cmcc.btcpredictor.activity.VipActivity;
import com.cmcc.btcpredictor.entity.UserModel;
import com.cmcc.btcpredictor.listview.UserAdapter;
import com.cmcc.btcpredictor.utils.CommonUtils;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach. onCreate and the click handler use it while it is
     * non-null.
     */
    Context mContext;
    View rootView;
    /**
     * Filled once by getData. The same list backs the adapter and the click lookup, so a list
     * position indexes it directly.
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
        // getData runs first so mList already holds its rows when it is handed to the adapter. Its
        // getString calls need the fragment attached, which onAttach has ensured by now.
        getData();
        mAdapter = new UserAdapter(mContext, R.layout.layout_invite_item, mList);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and wiring happen only on the first call. Later calls return the cached view
        // with its adapter and listener intact.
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
                    // The index is read at tap time rather than creation time. Any value other
                    // than 0, 1 or 2 makes a tap do nothing.
                    switch (Constants.choosedFramentIndex) {
                        case 0:
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            intent.putExtra("coinName", userInfor.getImageName());
                            startActivity(intent);
                            break;
                        case 1:
                            Intent intent1 = new Intent(mContext, MachineActivity.class);
                            intent1.putExtra("coinName", userInfor.getImageName());
                            startActivity(intent1);
                            break;
                        case 2:
                            // Positions follow the six rows built in getData's case 2: 1 opens
                            // VIP, 2 opens invite, 3 opens discussion group (ConnectActivity), 4
                            // opens usage (ReadmeActivity) and 5 opens share. Position 0 is the ID
                            // row and opens nothing.
                            if (position == 1) {
                                Intent intent2 = new Intent(mContext, VipActivity.class);
                                startActivity(intent2);
                            } else if (position == 2) {
                                Intent intent2 = new Intent(mContext, InviteActivity.class);
                                startActivity(intent2);
                            } else if (position == 3) {
                                Intent intent2 = new Intent(mContext, ConnectActivity.class);
                                startActivity(intent2);
                            } else if (position == 4) {
                                Intent intent2 = new Intent(mContext, ReadmeActivity.class);
                                startActivity(intent2);
                            } else if (position == 5) {
                                Intent intent2 = new Intent(mContext, ShareActivity.class);
                                startActivity(intent2);
                            }
                            break;
                    }
                }
            });

        }
        // A reused root view can still be attached to the container from an earlier call.
        // Detaching it lets the framework add it again without Android's "child already has a
        // parent" exception.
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
     * Cases 0 and 1 add one row per Constants.itemsStr entry, with the btc or machine icon and a
     * fixed detail string. Case 2 adds six fixed rows and then overlays the user's data. Any other
     * index leaves the list empty.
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
            case 1:
                String[] strings1 = Constants.itemsStr;
                for (int i = 0; i < strings1.length; i++) {
                    UserModel userInfor = new UserModel(R.drawable.machine, strings1[i]);
                    userInfor.setDetail(getString(R.string.alpha_machine));
                    mList.add(userInfor);
                }
                break;
            case 2:
                // iStr and strings2 are parallel arrays. They must keep the same length and order,
                // because the loop runs to iStr.length and the click handler relies on these
                // positions.
                int[] iStr = {R.drawable.id, R.drawable.vip, R.drawable.reward, R.drawable.group, R.drawable.help, R.drawable.share};
                String[] strings2 = {"ID：", getString(R.string.vip_level), getString(R.string.invite_reward), getString(R.string.discuss_group), getString(R.string.usage), getString(R.string.share_app)};
                for (int i = 0; i < iStr.length; i++) {
                    UserModel userInfor = new UserModel(iStr[i], strings2[i]);
                    mList.add(userInfor);
                }
                updateUserInfor();
                break;
        }
    }

    /**
     * Does nothing unless Constants.gUserInfo holds an "id". When it does, "vipLevel" must also be
     * present, or intValue throws. The method reads rows 0, 1 and 5, so it needs the six rows from
     * case 2. For example, id 12345.0 becomes the title "ID:12345". A vipLevel of 0.0 shows the
     * free-VIP text, while 2.0 shows the vip_level text followed by "2".
     */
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
                // The free or validity text goes to row 0's detail, not to row 1's. Row 1's detail
                // is always the level-up text.
                userInfor.setDetail(getString(R.string.freevip));
            } else {
                userInfor1.setImageName(getString(R.string.vip_level) + vipLevel.intValue());
                userInfor.setDetail(validateString);
            }
            userInfor1.setDetail(getString(R.string.levelup));
            UserModel userInfor5 = mList.get(5);
            // The share row's detail becomes the app version name prefixed with "V".
            userInfor5.setDetail("V" + SPUtil.getVerName(mContext));
        }
    }
}
