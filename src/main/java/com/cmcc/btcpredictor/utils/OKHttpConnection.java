/*
 * Builds signed or plain query strings, sends blocking OkHttp GET and form-encoded POST requests,
 * and turns candlestick JSON from two kline endpoints into KLineEntity lists. getSignBody adds a
 * timestamp, a random token and a native-computed sign to the parameter map, then joins all keys
 * in sorted order; getBody joins without signing. getConnect and postConnect parse the reply into
 * a Gson Map, while getKline returns the raw text that getKlineData and getKlineDataBinnace map
 * into entities. Every failure path returns null rather than throwing, and because execute()
 * blocks, Android requires these calls off the main thread.
 */
package com.cmcc.btcpredictor.utils;

import android.os.Build;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.btcpredictor.jni.JNITools;
import com.github.fujianlian.klinechart.KLineEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKHttpConnection {
    /**
     * Sends the signed parameters as the query string; getSignBody writes timestamp, token and
     * sign into the caller's map when it is not null.
     */
    public static Map getConnect(String urlori,String type,Map body){
        OkHttpClient client = new OkHttpClient();
        urlori+="?"+getSignBody(urlori,body);

        // Short 1 s connect and 5 s read timeouts; a timeout surfaces as an IOException caught
        // below, giving null.
        client = client.newBuilder().connectTimeout(1000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS).build();
        Request request = new Request.Builder().get().url(urlori).build();
        //判断请求是否成功
        try {
            Response response = client.newCall(request).execute();
            // Non-2xx codes throw into the catch below and yield null; the 200 check then also
            // turns other 2xx codes such as 204 into null.
            if (!response.isSuccessful())
            {
                response.close();
                throw new IOException("unexpected code.."+response);
            }
            if(response.code()!=200){
                return null;
            }
            String result=response.body().string();
            Gson gson=new Gson();
            // Map.class makes Gson produce a generic map, so JSON numbers arrive as Double values.
            Map map=gson.fromJson(result, Map.class);
            response.body().close();
            return map;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same signing and result rules as getConnect, but the signed string travels as the form body,
     * with 10 s connect and read timeouts.
     */
    public static Map postConnect(String urlori,String type,Map body) throws UnsupportedEncodingException {
        String sp=getSignBody(urlori,body);
        OkHttpClient client = new OkHttpClient();
        client = client.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS).build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                sp);
        Request request = new Request.Builder().url(urlori).post(requestBody).build();
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful())
            {
                response.close();
                throw new IOException("unexpected code.."+response);
            }
            if(response.code()!=200){
                return null;
            }
            String result=response.body().string();
            Gson gson=new Gson();
            Map map=gson.fromJson(result, Map.class);
            response.body().close();
            return map;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * first picks a signed query (getSignBody) or a plain sorted one (getBody); the unparsed body
     * text is returned, or null on any failure.
     */
    public static String getKline(String urlori,boolean first,Map body){
        OkHttpClient client = new OkHttpClient();
        urlori+="?"+(first?getSignBody(urlori,body):getBody(body));
        client = client.newBuilder().connectTimeout(1000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS).build();
        Request request = new Request.Builder().get().url(urlori).build();
        //判断请求是否成功
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful())
            {
                response.close();
                throw new IOException("unexpected code.."+response);
            }
            if(response.code()!=200){
                return null;
            }
            String result=response.body().string();
            response.body().close();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Keys the HMAC with the UTF-8 bytes of key and returns the Base64 of the digest without line
     * breaks.
     */
    public static String HMACSHA256(String data, String key) throws Exception
    {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
        sha256_HMAC.init(secret_key);
        byte[] array = sha256_HMAC.doFinal(data.getBytes("UTF-8"));
        byte[]bytes=new byte[array.length];
        int i=0;
        for (byte item : array)
        {
            // The cast back to byte drops the 0x100 bit, so each byte is unchanged: 0xAB becomes
            // 0x1AB, then (byte) 0xAB.
            int value = item & 0xFF | 0x100;
            bytes[i++]=(byte) value;
        }
        return new String(Base64.encode(bytes,Base64.NO_WRAP));

    }

    /**
     * Returns "k=v&" pairs in sorted key order with a trailing "&" and no URL encoding; if the
     * digest call throws, the three signing keys are left out.
     */
    public static String getSignBody(String urlori,Map body){
        if(body==null){
            body=new HashMap();
        }
        String sign="";
        String create;
        // Both branches give Unix epoch seconds; java.time is only used on API 26 (O) and later.
        int sdk= Build.VERSION.SDK_INT;
        if(sdk>=Build.VERSION_CODES.O){
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
            long tt=now.toEpochSecond(ZoneOffset.of("+0"));
            create=""+tt;
        }else{
            create=""+System.currentTimeMillis()/1000;
        }
        String token=getRandomString(7);
        String st="";
        try {
            st = urlori + create+token;
            sign=new JNITools().md5FromJNIEx(st);
            body.put("timestamp", create);
            body.put("token", token);
            body.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorting by String natural order puts uppercase keys before lowercase, so the string is
        // reproducible for the same map.
        List<String> mKeys = new ArrayList<>(body.keySet());
        //将Key进行排序之后再遍历
        Collections.sort(mKeys);
        String sd="";
        for (String key : mKeys) {
            sd+=key+"="+body.get(key)+"&";
        }
        return sd;
    }

    public static String getBody(Map body){
        if(body==null){
            body=new HashMap();
        }
        List<String> mKeys = new ArrayList<>(body.keySet());
        //将Key进行排序之后再遍历
        Collections.sort(mKeys);
        String sd="";
        for (String key : mKeys) {
            sd+=key+"="+body.get(key)+"&";
        }
        return sd;
    }

    /**
     * nextInt(62) yields 0..61, one index into the 62-character alphabet per position; length 0
     * gives "".
     */
    public static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            int number=random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Queries the signed ZB kline endpoint, e.g. "btc" becomes market "BTCUSDT"; returns null on
     * no reply or a missing "data" array.
     */
    public static List<KLineEntity> getKlineData(String coinName1,String period,int datasize){
        Map body=new HashMap();
        body.put("market",coinName1.toUpperCase()+"USDT");
        body.put("type",period);
        body.put("size",""+datasize);
        List<KLineEntity>klineList=new ArrayList<>();
        String data=getKline("https://api.zb.work/data/v1/kline",true,body);
        if(data==null){
            return null;
        }
        // The cast expects a JSON object at the root; a top-level array throws ClassCastException.
        JSONObject result= (JSONObject) JSON.parse(data);
        if(result==null){
            return null;
        }
        SimpleDateFormat dft = new SimpleDateFormat("MM-dd");
        SimpleDateFormat hour=new SimpleDateFormat("HH");
        JSONArray klineData= (JSONArray) result.get("data");
        if(klineData==null){
            return null;
        }
        // Each row is read as [time ms, open, high, low, close].
        for(JSONArray item:(Iterable<JSONArray>) (Iterable) klineData){
            if(item.size()<4){
                continue;//invalid
            }
            KLineEntity kLineEntity=new KLineEntity();
            kLineEntity.Open=(float) item.getDoubleValue(1);
            kLineEntity.High=(float) item.getDoubleValue(2);
            kLineEntity.Low=(float) item.getDoubleValue(3);
            kLineEntity.Close=(float) item.getDoubleValue(4);
            // Both formatters use the device default time zone, so Date and hour follow local
            // time.
            Date day=new Date(item.getLongValue(0));
            kLineEntity.Date= dft.format(day);
            kLineEntity.hour=Integer.parseInt(hour.format(day));
            klineList.add(kLineEntity);
        }
        return klineList;
    }

    //binance
    public static List<KLineEntity> getKlineDataBinnace(String coinName1, String period, int datasize){
        // Asks the proxy endpoint unsigned (getKline with false); its reply is a top-level array
        // of rows with the same first five fields.
        Map body=new HashMap();
        body.put("symbol",coinName1.toUpperCase()+"USDT");
        String type="1w";
        // Matches by prefix, so "4hour" maps to "4h", while anything unmatched such as "1min"
        // falls to "1d".
        if(period.startsWith("1w")){
            type="1w";
        }else if(period.startsWith("1d")){
            type="1d";
        }else if(period.startsWith("4h")){
            type="4h";
        }else if(period.startsWith("1h")){
            type="1h";
        }else if(period.startsWith("15m")){
            type="15m";
        }else{
            type="1d";
        }
        body.put("interval",type);
        body.put("limit",""+datasize);
        List<KLineEntity>klineList=new ArrayList<>();
        String apiurl="https://klineproxy.example/api/v3/klines";
        String data=getKline(apiurl,false,body);
        if(data==null){
            return null;
        }
        // The cast requires an array root; a JSON object here throws ClassCastException.
        JSONArray result= (JSONArray) JSON.parse(data);
        SimpleDateFormat dft = new SimpleDateFormat("MM-dd");
        SimpleDateFormat hour=new SimpleDateFormat("HH");
        if(result==null){
            return null;
        }
        for(JSONArray item:(Iterable<JSONArray>) (Iterable) result){
            if(item.size()<4){
                continue;//invalid
            }
            KLineEntity kLineEntity=new KLineEntity();
            kLineEntity.Open=(float) item.getDoubleValue(1);
            kLineEntity.High=(float) item.getDoubleValue(2);
            kLineEntity.Low=(float) item.getDoubleValue(3);
            kLineEntity.Close=(float) item.getDoubleValue(4);
            Date day=new Date(item.getLongValue(0));
            kLineEntity.Date= dft.format(day);
            kLineEntity.hour=Integer.parseInt(hour.format(day));
            klineList.add(kLineEntity);
        }
        return klineList;
    }
}
