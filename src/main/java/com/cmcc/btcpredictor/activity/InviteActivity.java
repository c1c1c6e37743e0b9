/*
 * Screen for invitations: it lists the users the current user has invited, summarizes the reward,
 * and lets the user submit an inviter's code. The list first shows placeholder rows from getData;
 * getInvitedList then fetches the real list on a worker thread and drawUI replaces the rows on the
 * UI thread. submitInvited posts the entered code on another worker thread and reports the result
 * through showMsg. showMsg sends a message to a Handler so the Toast is shown on the thread that
 * owns the handler.
 */
package com.cmcc.btcpredictor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.btcpredictor.R;
import com.cmcc.btcpredictor.entity.UserModel;
import com.cmcc.btcpredictor.listview.UserAdapter;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.OKHttpConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends BaseActivity {
    private ListView lvFruits;
    private TextView tvSummary;
    private EditText userIdEt;
    /**
     * This list is the adapter's backing list; it is filled in place and never replaced, so
     * notifyDataSetChanged sees each change.
     */
    private List<UserModel> fruitList = new ArrayList<>();
    UserAdapter fruitAdapter;
    /**
     * Raw list of invited-user maps from the server; it is set on the worker thread and read in
     * drawUI.
     */
    private List mDataSource;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        lvFruits = (ListView) findViewById(R.id.lvFruits);
        tvSummary = (TextView) findViewById(R.id.tvSummary);
        back_textview=(TextView)findViewById(R.id.tv_actbar_left);
        back_textview.setVisibility(View.VISIBLE);
        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xx","press back");
                InviteActivity.this.finish();
            }
        });

        findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes shorter than four characters are rejected with a Toast before any request
                // is made.
                if( userIdEt.getText().length() < 4){
                    Toast.makeText(InviteActivity.this,getString(R.string.input_right_code),Toast.LENGTH_LONG).show();
                    return;
                }
                submitInvited(userIdEt.getText().toString().trim());
            }
        });

        // The lookup happens after the listener is attached, but the listener only reads the field
        // on a click, which comes after onCreate has finished.
        userIdEt = findViewById(R.id.invited_id_et);

        // The placeholder rows must exist before the adapter is created, so the list is not empty
        // before the server reply arrives.
        getData();
        fruitAdapter = new UserAdapter(this, R.layout.layout_invite_item, fruitList);
        // 设置适配器
        lvFruits.setAdapter(fruitAdapter);
        // 设置条目点击事件
        lvFruits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row shows that row's name in a Toast.
                UserModel fruit = fruitList.get(position);
                Toast.makeText(InviteActivity.this, fruit.getImageName(), Toast.LENGTH_LONG).show();
            }
        });
        getInvitedList();
    }


    /**
     * Rebuilds the rows from mDataSource on the UI thread. Each map's id and vipLevel, held as
     * Double, are shown as ints.
     */
    private void drawUI(){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first drops the placeholder rows, and any rows from an earlier fetch,
                // before the fetched ones are added.
                fruitList.clear();
                for (Object obj: mDataSource) {
                    Map map = (Map) obj;
                    Double vipLevel = (Double)map.get("vipLevel");
                    String name = "ID:"+((Double)map.get("id")).intValue();
                    int id = R.drawable.about_fill;

                    UserModel fruit = new UserModel( id , name);
                    fruit.setDetail(getString(R.string.vip_level)+vipLevel.intValue());
                    fruitList.add(fruit);
                }
                fruitAdapter.notifyDataSetChanged();
                final String lString = getString( R.string.settings);
                if( lString.compareToIgnoreCase("设置")==0){
                    // The reward shown is three per invite, so 4 invites give 12. The non-Chinese
                    // branch only adds spaces between the parts.
                    tvSummary.setText(getString(R.string.success_invite)+mDataSource.size()+ getString(R.string.number_reward)
                            + (mDataSource.size()*3)+ getString(R.string.day_time));
                }else{
                    tvSummary.setText(getString( R.string.success_invite)+" "+mDataSource.size()+ " " + getString(R.string.number_reward)
                            + " " +(mDataSource.size()*3)+" "+ getString(R.string.day_time));
                }
            }
        });

    }
    /**
     * Fills ten placeholder rows. The image and name arrays have the same length, and the loop
     * index walks both arrays together.
     */
    private void getData() {
        //icon 固定的图片
        int[] imgids = new int[]{R.drawable.about_fill, R.drawable.about_fill, R.drawable.about_fill, R.drawable.about_fill, R.drawable.about_fill,
                R.drawable.about_fill,R.drawable.about_fill,R.drawable.about_fill,R.drawable.about_fill,R.drawable.about_fill};

        String[] names = new String[]{ "用户ID:8008699", "香蕉", "樱桃", "葡萄", "芒果", "橘子", "梨", "菠萝", "草莓", "西瓜"};
        for (int i = 0; i < imgids.length; i++) {
            fruitList.add(new UserModel(imgids[i], names[i]));
        }
    }

    /**
     * Fetches the invited list in the background. It stops silently when no user id is loaded, or
     * when the reply is null or not "success".
     */
    private void getInvitedList() {

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String url;
                String params;
                final Double userId = (Double) Constants.gUserInfo.get("id");
                Map<String, String> parameMap = new HashMap<String, String>();
                if( userId == null) return;
                url = "https://api.example/api/connector/invite_list_fblq_hash";
                params = "api/connector/invite_list_fblq_hash";

                // The current user's id is sent under the openid key.
                parameMap.put("openid", userId.intValue()+"");
                Map m = OKHttpConnection.getConnect(url, params, parameMap);

                if( m==null || "success".compareTo((String)m.get("code")) != 0 )
                    return;
                Map data = (Map)m.get("data");

                // When the reply has no data map, mDataSource keeps its previous value, but drawUI
                // still runs.
                if( data != null )
                    mDataSource = (List)data.get("list");

                drawUI();
            }
            }
        );
        t.start();
    }


    /**
     * Sends the entered code with the user's id and os=android. On failure the server's msg is
     * shown when a reply exists; on success a fixed confirmation message is shown.
     */
    private void submitInvited(final String invitedId) {
        Thread t = new Thread(new Runnable() {
                                  @Override
                                  public void run() {
                                      String url;
                                      String params;
                                      final Double userId = (Double) Constants.gUserInfo.get("id");
                                      if( userId == null) return;
                                      url = "https://api.example/api/connector/update_user_fblq_hash";
                                      params = "api/connector/update_user_fblq_hash";

                                      Map<String, String> parameMap = new HashMap<String, String>();

                                      parameMap.put("userid", userId.intValue()+"");
                                      parameMap.put("os", "android");
                                      parameMap.put("invited", invitedId);
                                      Map m = OKHttpConnection.getConnect(url, params, parameMap);

                                      if( m==null || "success".compareTo((String)m.get("code")) != 0 ) {
                                          if( m != null )
                                              showMsg(InviteActivity.this,(String)m.get("msg"));
                                          return;
                                      }
                                      showMsg(InviteActivity.this,"提交成功");
                                  }
                              }
        );
        t.start();
    }

    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there
     * even when messages come from worker threads. It only reacts to what 100.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if( msg.what == 100){
                String str = (String)msg.obj;
                Toast.makeText(InviteActivity.this.getApplicationContext(),str, Toast.LENGTH_SHORT).show();
            }
        }
    };

    //显示toast
    public void showMsg(Activity activity, String str){
        // The text travels in obj with the code 100 that handleMessage checks.
        Message ms = new Message();
        ms.what = 100;
        ms.obj = str;
        handler.sendMessage(ms);
    }
}
