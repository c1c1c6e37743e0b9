/*
 * Hosts the main screen, where a bottom bar switches among three fragments kept in one container.
 * Tabs are hidden and shown rather than replaced, so each fragment is created on its first
 * selection and keeps its state. selectTab also writes the chosen index to
 * Constants.choosedFramentIndex, which the fragments read. Once both storage permissions are held,
 * the activity posts the device UUID on a background thread and stores the returned user data in
 * Constants.gUserInfo.
 */
package com.cmcc.btcpredictor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cmcc.btcpredictor.Fragment.DiscoverFragment;
import com.cmcc.btcpredictor.Fragment.SettingFragment;
import com.cmcc.btcpredictor.Fragment.UniFragment;
import com.cmcc.btcpredictor.utils.Constants;
import com.cmcc.btcpredictor.utils.DeviceUuidFactory;
import com.cmcc.btcpredictor.utils.OKHttpConnection;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class HomeMainActivity extends AppCompatActivity {
    //for Permission Check
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    private static final int WRITE_STORAGE_PERMISSIONS_REQUEST_CODE = 5;
    private static final int REQ_PERMISSION_CODE=0x1000;

    Context mContext;
    private Fragment mFragWeinxin, mFragFrd, mFragAddress;
    /**
     * Counts granted results within one permission callback; it is reset to zero afterwards, so
     * each request starts fresh.
     */
    private int mGrantedCount = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit hint.
     */
    private long lastTime=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mContext = this;
        selectTab(0);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // If the permissions are already held, the UUID is created now; otherwise createUid waits
        // for the permission callback.
        if(checkPermission()){
            createUid();
        }
    }

    private boolean checkPermission(){
        // Below API 23, permissions are granted at install time, so the method returns true
        // without asking.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
            List<String> permissionsList=new ArrayList<>();
            if(ActivityCompat.checkSelfPermission(HomeMainActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    !=PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(ActivityCompat.checkSelfPermission(HomeMainActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)
                    !=PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // Missing permissions are asked for in one request; returning false defers createUid
            // to onRequestPermissionsResult.
            if(permissionsList.size()!=0)
            {
                ActivityCompat.requestPermissions(this,permissionsList.toArray(new String[0]),REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQ_PERMISSION_CODE: {
                for (int ret : grantResults) {
                    if (ret == PackageManager.PERMISSION_GRANTED)
                        mGrantedCount++;
                }
                // createUid runs only when every requested permission was granted. For example, if
                // two are requested and one is denied, the count is 1 of 2 and no UUID is sent. An
                // empty result, as when the request is cancelled, also skips it.
                if(permissions.length > 0 && mGrantedCount==permissions.length) {
                    createUid();
                }
                mGrantedCount=0;
            }
            break;
        }
    }
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected; an unknown id returns false and
            // leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    selectTab(0);
                    return true;
                case R.id.navigation_dashboard:
                    selectTab(1);
                    return true;
                case R.id.navigation_notifications:
                    selectTab(2);
                    return true;
            }
            return false;
        }
    };

    private void selectTab(int tabIndex) {
        // Hiding, adding and showing all happen in one transaction, so only the chosen fragment is
        // visible after the commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);
        // The index is set before the fragment is added, because DiscoverFragment reads it when it
        // builds its rows and handles clicks.
        Constants.choosedFramentIndex=tabIndex;
        switch (tabIndex) {
            case 0:
                if (mFragWeinxin == null) {
                    mFragWeinxin = new UniFragment();
                    ft.add(R.id.id_content, mFragWeinxin);
                } else {
                    ft.show(mFragWeinxin);
                }
                break;
            case 1:
                if (mFragFrd == null) {
                    mFragFrd = new DiscoverFragment();
                    ft.add(R.id.id_content, mFragFrd);
                } else {
                    ft.show(mFragFrd);
                }
                break;

            case 2:
                if (mFragAddress == null) {
                    mFragAddress = new SettingFragment();
                    ft.add(R.id.id_content, mFragAddress);
                } else {
                    ft.show(mFragAddress);
                }
                break;

        }
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (mFragWeinxin != null) {
            ft.hide(mFragWeinxin);
        }
        if (mFragFrd != null) {
            ft.hide(mFragFrd);
        }
        if (mFragAddress != null) {
            ft.hide(mFragAddress);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        //Because we always add instance, it will be triggered.
        if (mFragWeinxin == null && fragment instanceof UniFragment) {
            // A field is still null here only for a fragment the manager attached on its own, such
            // as one restored from saved state. selectTab assigns the field before adding, so its
            // own adds skip these branches. The restored fragment is stored and hidden, so later
            // selectTab calls show it rather than creating a duplicate.
            mFragWeinxin=(UniFragment)fragment;
            getSupportFragmentManager().beginTransaction().hide(mFragWeinxin).commit();
        } else if (mFragFrd == null && fragment instanceof DiscoverFragment) {
            mFragFrd=(DiscoverFragment)fragment;
            getSupportFragmentManager().beginTransaction().hide(mFragFrd).commit();
        } else if (mFragAddress == null && fragment instanceof SettingFragment) {
            mFragAddress=(SettingFragment)fragment;
            getSupportFragmentManager().beginTransaction().hide(mFragAddress).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last hint shows the hint again and restarts the
        // window; a press within the window exits. For example, presses at 0 ms and 1500 ms exit,
        // while presses at 0 ms and 2500 ms show the hint twice.
        if(System.currentTimeMillis()-lastTime>2000){
            Toast.makeText(this,getString(R.string.press_quit),Toast.LENGTH_SHORT).show();
            lastTime=System.currentTimeMillis();
        }else{
            exit();
        }
    }
    private void exit(){
        // Calls the superclass back handling directly, bypassing the two-press check.
        super.onBackPressed();
    }
    private void createUid(){
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(HomeMainActivity.this);
        final String uuid = deviceUuidFactory.getDeviceUuid();
        // The request runs on a new thread because Android forbids network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params2 = new HashMap();
                params2.put("wxid",uuid);
                params2.put("name","android");
                String reqUrl ="https://predictor.example/api/connector/longin_fblq_hash";
                String sessionId="api/connector/longin_fblq_hash";

                try {
                    Map mapResult = OKHttpConnection.postConnect(reqUrl, sessionId, params2);
                    // User data is stored only when a response map exists and its code equals
                    // "success"; otherwise Constants.gUserInfo keeps its previous value.
                    if( null != mapResult && "success".compareTo((String)mapResult.get("code")) == 0 ) {
                        Constants.gUserInfo = (Map)mapResult.get("data");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
