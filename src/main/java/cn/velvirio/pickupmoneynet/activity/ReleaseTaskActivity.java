/*
 * Drives the form for publishing a task: the user picks a task type, an end date and hour, a copy
 * count, a per-copy reward, an optional paid listing duration and up to five step images, then
 * submits. Step images go from camera or gallery through a square crop into step.png on external
 * storage, then upload under request id 64. Each upload reply adds one address to mData, shown in
 * the horizontal strip. The text watcher, the pickers and the duration dialog fill shared fields
 * (taskNum, taskPrice, needprice, convergeTime, selectTimePrice) that the release click later
 * reads, validates and packs into an UplodeReleTaskParms sent under request id 65.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.TaskTimeSelecteAdapter;
import cn.velvirio.pickupmoneynet.adapter.UpLodeTaskImgAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;
import cn.velvirio.pickupmoneynet.javabean.TimeLongBean;
import cn.velvirio.pickupmoneynet.javabean.UpLodeTaskImgBean;
import cn.velvirio.pickupmoneynet.javabean.UplodeReleTaskParms;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@ContentView(R.layout.activity_releasetask)
public class ReleaseTaskActivity extends BaseActivity implements UpLodeTaskImgAdapter.ItemClick {
    @BindView(R.id.txt_type_register)
    TextView txtTypeRegister;
    @BindView(R.id.txt_type_toupiao)
    TextView txtTypeToupiao;
    @BindView(R.id.txt_type_dianshang)
    TextView txtTypeDianshang;
    @BindView(R.id.txt_type_licai)
    TextView txtTypeLicai;
    @BindView(R.id.txt_type_other)
    TextView txtTypeOther;
    @BindView(R.id.ll_selectendtime)
    LinearLayout llSelectendtime;
    @BindView(R.id.txt_enddate)
    TextView txtEnddate;
    @BindView(R.id.txt_cancle)
    TextView txtCancle;
    @BindView(R.id.txt_ensureprice)
    TextView txtEnsureprice;
    @BindView(R.id.txt_release)
    TextView txtRelease;
    @BindView(R.id.txt_showenddate)
    TextView txtShowenddate;
    @BindView(R.id.ll_oriprice)
    LinearLayout llOriprice;
    @BindView(R.id.ll_tasklimit)
    LinearLayout llTasklimit;
    @BindView(R.id.ll_taskicome)
    LinearLayout llTaskicome;
    @BindView(R.id.ll_taskoriprice)
    LinearLayout llTaskoriprice;
    @BindView(R.id.edt_inputnum)
    EditText edtInputnum;
    @BindView(R.id.edt_inputoriprice)
    EditText edtInputoriprice;
    @BindView(R.id.edt_inputtaskoriprice)
    EditText edtInputtaskoriprice;
    @BindView(R.id.edt_inputtasklimit)
    EditText edtInputtasklimit;
    @BindView(R.id.edt_inputtaskicome)
    EditText edtInputtaskicome;
    @BindView(R.id.txt_type_yes)
    TextView txtTypeYes;
    @BindView(R.id.txt_type_no)
    TextView txtTypeNo;
    @BindView(R.id.img_addOrshowimg)
    ImageView imgaddorshowimg;
    @BindView(R.id.uplodeImgRecyclerview)
    RecyclerView uplodeImgRecyclerview;
    @BindView(R.id.edt_operastepcontent)
    EditText edtOperastepcontent;
    @BindView(R.id.edt_inputtitle)
    EditText edtInputtitle;
    LinearLayout llTouzishouyi;
    /**
     * Starts as "z", the value the txt_type_register click also sets, so a user who never taps a
     * type submits that one.
     */
    private String selectType="z";//要提交的类型
    private String selectStartDate="";//开始时间
    private String selectEndDate="";//结束时间
    private Boolean isstartOrEndDate=true;//判断是设置开始时间还是结束时间
    private Boolean isOntheshelf=false;//是否上架
    private Boolean isSelectTime=false;//是否选中时间
    /**
     * Listing cost, 15 per chosen hour, set by the duration dialog and reset to 0 by the "no"
     * option; the release click sends it as upshelf.
     */
    private Integer selectTimePrice=0;//选中时间的价格
    private Integer selectTime=0;//选中的时间段
    /**
     * Listing durations in hours offered in the duration grid; initTaskTimes turns each one into a
     * TimeLongBean in the same order, so grid position i is timedata[i].
     */
    private Integer[] timedata={2,4,6,8,10,12,24,48,168};
    /**
     * Date and time read once in initView; they seed the date and time pickers, so the pickers
     * open at the moment the screen was created, not when tapped.
     */
    private int year;
    private int month;
    private int date;
    private int hours;
    private int minute;
    private List<TimeLongBean>     timesData;    //可选的上架时长
    private List<UpLodeTaskImgBean>mData;        //上传图片的集合
    private List<OperaStepBean> operaStepData;                //上传任务的步骤描述
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;//申请
    /**
     * Request code for the storage permission asked before the camera opens;
     * onRequestPermissionsResult matches it to go on to getTocamera.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;//申请
    private UpLodeTaskImgAdapter adapter;
    private Bitmap bitmap;
    private  File output;
    private Uri imageUri;
    private String taskPrice;
    private String taskNum;
    private String taskIcome;
    /**
     * Written only by the price watcher and sent unchanged in the release request, so it holds the
     * total from the last complete count and reward pair.
     */
    private double needprice;// 需要花费的成本
    private Dialog dialog=null;
    /**
     * End time text built in two steps, the date part in onDateSet and " H:00:00" in onTimeSet;
     * Util.dateToStamp turns it into the end timestamp at release.
     */
    private String convergeTime;
    /**
     * Login token read from preferences in initView and passed with every image upload and release
     * request.
     */
    private String token;

    /**
     * Sets up the screen: captures the current date and time, builds the listing durations, reads
     * the token, attaches the image strip adapter and hooks one price watcher to both the count
     * and reward fields.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("发布任务");
         //获取当前时间
         final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);//得到的月份要加一才是今天的月份
        date= calendar.get(Calendar.DAY_OF_MONTH);
        hours= calendar.get(Calendar.HOUR_OF_DAY);//24小时制
        minute= calendar.get(Calendar.MINUTE);

        mData=new ArrayList<>();
        YyLogUtil.i("TAG","选择的日期为："+year+"年"+month+"月"+date+"日");
        txtCancle.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );//下划线
        initTaskTimes();
        // Preferences are initialised before the token is read from them.
        YySavePreference.init(mContext);
        token = YySavePreference.getString("loginToken");

        /****添加任务截图的适配器****/
        adapter=new UpLodeTaskImgAdapter(mContext,mData,R.layout.item_uploadimg);
        // The strip starts hidden and is shown once the first uploaded image arrives in
        // onUpdateView.
        uplodeImgRecyclerview.setAdapter(adapter);
        LinearLayoutManager manager =new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        uplodeImgRecyclerview.setLayoutManager(manager);
        uplodeImgRecyclerview.setVisibility(View.GONE);
        // The adapter reports back through itemClick, which hides or shows the strip.
        adapter.setOnclickListener(this);

        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Both fields are reread whichever one changed, so one watcher serves both and
                    // the total always uses the current pair.
                    taskNum=edtInputnum.getText().toString().trim();//任务份数
                    taskPrice=edtInputoriprice.getText().toString().trim();//任务价格
                    // A lone "." (the start of ".5") is no price yet, so it counts as empty.
                    if (taskPrice.equals(".")){
                        taskPrice="";
                    }
                    if (!TextUtils.isEmpty(taskNum)&&!TextUtils.isEmpty(taskPrice)){
                        int _taskNum=Integer.parseInt(taskNum);
                        double _taskPrice=Double.parseDouble(taskPrice);

                        // Total cost is the reward for every copy plus 10% on top: 10 copies at
                        // 2.0 gives 20 + 2 = 22.0. Edits to the count and to the reward both run
                        // this.
                        needprice=(_taskNum*0.1*_taskPrice+_taskNum*_taskPrice);//赏金总额再加10%
                        txtEnsureprice.setText(needprice +"元");
                    }else if (s==edtInputoriprice.getText()){
                        // Only the reward field warns, as the count above it is filled in first.
                        Toast.makeText(mActivity,"任务赏金或者数量为0",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        edtInputoriprice.addTextChangedListener(priceWatcher);
        edtInputnum.addTextChangedListener(priceWatcher);
    }

    /**
     * Handles controller replies by request id: 64 is an image upload, whose data list's first
     * entry is taken as the new image address; 65 is the release reply, checked by its msg text.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 64:
                BaseResponse response1 = (BaseResponse) response;

                List<String> ImgAddressArr=(List<String>)response1.data;
                 String  ImgAddress= ImgAddressArr.get(0);

                // Each upload appends one image, then the strip is shown and scrolled to the
                // newest entry.
                mData.add(new UpLodeTaskImgBean(ImgAddress));
                uplodeImgRecyclerview.setVisibility(View.VISIBLE);
                uplodeImgRecyclerview.scrollToPosition(mData.size() - 1);
                adapter.notifyDataSetChanged();
                break;
            case 65:
                BaseResponse re=(BaseResponse)response;
                // Only a msg of exactly "success" counts as published; it opens MainActivity and
                // closes this screen, and any other msg is shown as a toast.
                if(re.msg.equals("success")){
                    Toast.makeText(mActivity,"发布成功",Toast.LENGTH_LONG).show();
                    startActivity(MainActivity.class,null);
                    finish();
                }else{
                    Toast.makeText(mActivity,re.msg,Toast.LENGTH_SHORT).show();
                }
            default:
                break;
        }
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
    //初始化可选的上架时长
    private void initTaskTimes() {
        timesData=new ArrayList<>();
        for (int i=0;i<timedata.length;i++){
            timesData.add(new TimeLongBean(timedata[i]));
        }
    }
    //选择开始时间和结束时间的监听，具体日期和时间在下面
    private DatePickerDialog.OnDateSetListener onDateSetListener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            YyLogUtil.i("TAG","选择的日期为："+year+"/"+(month+1)+"/"+dayOfMonth+"/");
            // Only the end-time click sets the flag to false; the start branch builds
            // selectStartDate, which the release click does not read.
            if (isstartOrEndDate){
                selectStartDate=year+"/"+(month+1)+"/"+dayOfMonth+"/";
            }else{
                selectEndDate=year+"/"+(month+1)+"/"+dayOfMonth+"/";
                convergeTime=year+"-"+(month+1)+"-"+dayOfMonth;//结束时间的年月日
            }
            new TimePickerDialog(ReleaseTaskActivity.this,onTimeSetListener,hours,minute,true).show();
        }
    };
    private TimePickerDialog.OnTimeSetListener onTimeSetListener=new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            YyLogUtil.i("TAG","选择的小时和分钟为："+hourOfDay+"/"+minute);
            // Only the hour is kept; a pick of 14:30 appends 14 to the slash text and " 14:00:00"
            // to convergeTime, dropping the minutes.
            if (isstartOrEndDate){
                selectStartDate+=hourOfDay;
            }else{
                selectEndDate+=hourOfDay;
                txtShowenddate.setText(selectEndDate);
                convergeTime+=" "+hourOfDay+":00:00";//结束时间的时分秒
            }
        }
    };

    //点击事件的处理
    @OnClick({R.id.txt_type_register,R.id.txt_type_toupiao,R.id.txt_type_dianshang,R.id.txt_type_licai,R.id.txt_type_other
    ,R.id.ll_selectendtime,R.id.txt_type_yes,R.id.txt_type_no,R.id.txt_release,R.id.txt_cancle,R.id.img_addOrshowimg})
    public void onViewClicked(View view) {
        // One handler for all bound clicks, keyed by view id.
        switch (view.getId()) {
            case R.id.img_addOrshowimg://添加图片
                // At most five images: with five already in mData the picker sheet is not shown.
                if (mData.size()<5){
                    customDialog();
                }else{
                    Toast.makeText(this,"只能添加5张图片哦",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_type_register://注册赚钱
                // Type buttons act as a single choice: all five markers are cleared, then only the
                // tapped one gets the selected icon.
                clearSingleSelectStyle();
                addSingleSelectedStyle(txtTypeRegister,R.mipmap.singleselecte);
                selectType="z";
                llTaskicome.setVisibility(View.GONE);
                llTaskoriprice.setVisibility(View.GONE);
                llTasklimit.setVisibility(View.GONE);
                break;
            case R.id.txt_type_toupiao://投票做单
                clearSingleSelectStyle();
                addSingleSelectedStyle(txtTypeToupiao,R.mipmap.singleselecte);
                selectType="t";
                llTaskicome.setVisibility(View.GONE);
                llTaskoriprice.setVisibility(View.GONE);
                llTasklimit.setVisibility(View.GONE);
                break;
            case R.id.txt_type_dianshang://电商其他
                clearSingleSelectStyle();
                addSingleSelectedStyle(txtTypeDianshang,R.mipmap.singleselecte);
                selectType="d";
                llTaskicome.setVisibility(View.GONE);
                llTaskoriprice.setVisibility(View.GONE);
                llTasklimit.setVisibility(View.GONE);
                break;
            case R.id.txt_type_licai:
                clearSingleSelectStyle();
                addSingleSelectedStyle(txtTypeLicai,R.mipmap.singleselecte);
                selectType="l";
                // Only type "l" shows the principal, term and income rows; every other type hides
                // them, and the release click checks those fields only for "l".
                llTaskicome.setVisibility(View.VISIBLE);
                llTaskoriprice.setVisibility(View.VISIBLE);
                llTasklimit.setVisibility(View.VISIBLE);
                break;

            case R.id.txt_type_other:
                clearSingleSelectStyle();
                addSingleSelectedStyle(txtTypeOther,R.mipmap.singleselecte);
                selectType="q";
                llTaskicome.setVisibility(View.GONE);
                llTaskoriprice.setVisibility(View.GONE);
                llTasklimit.setVisibility(View.GONE);
                break;
            case R.id.ll_selectendtime://选择结束的日期日子和时间
                isstartOrEndDate=false;
                // The picker opens on today's date; its result goes to onDateSet and then
                // onTimeSet.
                new DatePickerDialog(ReleaseTaskActivity.this,onDateSetListener,year,month,date).show();
                break;
            case R.id.txt_type_yes://选择上架
                // Yes and no share one marker pair, so choosing one clears the other.
                clearSingleStyle();
                isOntheshelf=true;
                addSelectedStyle(txtTypeYes,R.mipmap.singleselecte);
                timeLongDailog();
                break;
            case R.id.txt_type_no://选择不上架
                clearSingleStyle();
                isOntheshelf=false;
                addSelectedStyle(txtTypeNo,R.mipmap.singleselecte);
                // Choosing no listing resets the price so the release request sends upshelf as 0.
                selectTimePrice=0;
                break;
            case R.id.txt_release://发布任务
                // A fresh list on each release click, so repeated taps don't stack step entries.
                operaStepData=new ArrayList<>();

                String type = selectType;//类型
                String title = edtInputtitle.getText().toString().trim();//标题
                String enddate = selectEndDate;//结束时间日期（时分秒）
                Long startTime=System.currentTimeMillis()+300000;//当前时间5分钟后的毫秒时间戳
                YyLogUtil.i("TAG","当前时间戳为："+startTime);
                long endDate= 0L;
                try {
                    // If the end time was never picked or fails to parse, endDate stays 0, so the
                    // later startTime<endDate check fails and the end-time toast shows.
                    endDate = Util.dateToStamp(convergeTime);
                    YyLogUtil.i("TAG","选择的日期时间戳为："+endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // taskPrice is only set by the watcher of the count and reward fields, so it stays
                // empty until the reward has been typed.
                if (TextUtils.isEmpty(taskPrice)){
                    Toast.makeText(this,"信息未填写完整",Toast.LENGTH_SHORT).show();
                    break;
                }
                double  _taskprice=Double.parseDouble(taskPrice);
                // Two derived rewards at 1.1 and 1.2 times the per-copy reward, rounded to two
                // places: 1.23 gives 1.353, round(135.3)=135, so 1.35; and 1.476,
                // round(147.6)=148, so 1.48.
                double  _icome_g = _taskprice * 1.1;
                double icome_v = _taskprice * 1.2;
                double icome_g= Math.round(_icome_g*100)/100.0;//四舍五入保留两位小数
                       icome_v = Math.round(icome_v*100)/100.0;//四舍五入保留两位小数
                int upshelf =selectTimePrice;//默认没上架，0；上架之后为选中时长的价格
                String operaDesc =edtOperastepcontent.getText().toString().trim();
                // The first image carries the typed step description; later images get empty
                // descriptions. With no images the step list is sent empty.
                if (mData.size()!=0&&mData!=null){
                    //第一步骤图
                    operaStepData.add(new OperaStepBean(operaDesc,mData.get(0).taskimg));
                    //之后的都是描述为空
                    for (int i=1;i<mData.size();i++){
                        operaStepData.add(new OperaStepBean("",mData.get(i).taskimg));
                    }
                }
                String oriprice = edtInputtaskoriprice.getText().toString().trim();//本金投资金额
                String tasklimit =edtInputtasklimit.getText().toString().trim();//短期投资期限
                taskIcome=edtInputtaskicome.getText().toString().trim();

                YyLogUtil.i("TAG","投资本金为："+oriprice);
                YyLogUtil.i("TAG","投资期限为："+tasklimit);
                // Type, title and count must be non-empty, then the count must be at least 10,
                // then the end must fall after now plus five minutes, checked in that order with a
                // toast and stop at the first failure.
                if (!TextUtils.isEmpty(type)&&!TextUtils.isEmpty(title)&&!TextUtils.isEmpty(taskNum)){
                    if (Integer.parseInt(taskNum)<10){
                        Toast.makeText(this,"任务不能少于10单哦",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (startTime<endDate){
                        //理财类型需要提交本金、期限和收益
                        if (type.equals("l")) {
                            if (TextUtils.isEmpty(oriprice)||TextUtils.isEmpty(tasklimit)||TextUtils.isEmpty(taskIcome)){
                                Toast.makeText(this,"信息未填写完整",Toast.LENGTH_SHORT).show();
                                break;
                            }
                         // For type "l" the principal, term and income are parsed and sent; the
                         // other branch sends null for those three and null in place of the 0
                         // passed here, and every other argument is the same in both.
                         UplodeReleTaskParms parms=new UplodeReleTaskParms(type,title,startTime,
                                 endDate,Integer.parseInt(taskNum),"",operaStepData,
                                 Double.parseDouble(oriprice),Integer.parseInt(tasklimit),
                                 Double.parseDouble(taskIcome), Double.parseDouble(taskPrice),
                                 icome_g,icome_v,needprice,0,upshelf,false,false,false,false,0);
                            YyLogUtil.e("TAG","发布任务对应的Bean为:"+new Gson().toJson(parms));
                            // The reply returns to onUpdateView with reqId 65.
                            controller.releaseTask(token,parms,65);

                        } else {
                            UplodeReleTaskParms parms=new UplodeReleTaskParms(type,title,startTime,
                                    endDate,Integer.parseInt(taskNum),"",operaStepData,
                                    null,null,
                                    null, Double.parseDouble(taskPrice),
                                  icome_g,icome_v,needprice,null,upshelf,false,false,false,false,0);
                            YyLogUtil.e("TAG","发布任务对应的Bean为:"+new Gson().toJson(parms));
                            controller.releaseTask(token,parms,65);
                        }
                    }else {
                        Toast.makeText(this,"结束时间不能小于当前时间",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,"信息未填写完整",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.txt_cancle:
                finish();

                break;
            default:
                break;
        }
    }
    /**
     * Shows the listing duration grid in an AlertDialog. A tap marks one cell and sets
     * selectTimePrice; OK only dismisses, as the choice is already stored. Closing without a tap
     * keeps the earlier selectTimePrice.
     */
    private void timeLongDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_timeselect, null);

        final GridView gridView = (GridView)view.findViewById(R.id.gridview);
        final TextView txt_selecthours = (TextView)view.findViewById(R.id.txt_selecthours);
        Button btn_ok=(Button) view.findViewById(R.id.btn_ok);//确定

        // 添加Adapter
        gridView.setAdapter(new TaskTimeSelecteAdapter(mContext,timesData,R.layout.adapter_timelongitem));
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        dialog.show();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Walks every grid cell: the tapped cell toggles, and all others are reset to the
                // unselected look. The tapped cell is selected if it shows white text.
                for (int i=0;i<parent.getCount();i++){
                    View item=gridView.getChildAt(i).findViewById(R.id.txt_timeitem);
                     if (position==i){
                         // The cell's text colour is the only record of whether it is selected, so
                         // a second tap on a white cell unselects it and zeroes the price.
                         if (((TextView)item).getCurrentTextColor()==Color.WHITE){
                             isSelectTime=false;
                             selectTimePrice=0;
                             txt_selecthours.setText(String.valueOf(selectTimePrice)+"元");
                             ((TextView)item).setTextColor(Color.parseColor("#282828"));
                             item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.unselectedtime));
                         }else {
                             isSelectTime=true;
                             ((TextView)item).setTextColor(Color.WHITE);
                             item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selectedtime));
                             // Price is 15 per hour: the 24-hour cell gives 15*24 = 360, shown in
                             // the dialog as 360 with the currency suffix.
                             selectTime = timesData.get(position).selecthours;
                             selectTimePrice=15*selectTime;

                             txt_selecthours.setText(String.valueOf(selectTimePrice)+"元");
                         }
                     }else{//不是那个时间点也要设为不选中
                         isSelectTime=false;
                         ((TextView)item).setTextColor(Color.parseColor("#282828"));
                         item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.unselectedtime));
                     }
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * setCompoundDrawables draws with the drawable's bounds, so they are set to its intrinsic
     * minimum size first; without that the icon would have empty bounds and not show.
     */
    private void addSelectedStyle(TextView txt,int drawable) {
        Drawable adddrawable = ContextCompat.getDrawable(mContext, drawable);
        adddrawable.setBounds(0, 0, adddrawable.getMinimumWidth(), adddrawable.getMinimumHeight());
        txt.setCompoundDrawables(adddrawable, null, null, null);
    }
    private void clearSelectedStyle(TextView txt,int drawable) {
        Drawable adddrawable = ContextCompat.getDrawable(mContext,drawable);
        adddrawable.setBounds(0, 0, adddrawable.getMinimumWidth(), adddrawable.getMinimumHeight());
        txt.setCompoundDrawables(adddrawable, null, null, null);
    }
    /**
     * Puts the unselected icon on both listing options; one drawable instance serves both views.
     */
    private void clearSingleStyle() {
        Drawable drawable=ContextCompat.getDrawable(mContext,R.mipmap.singleunselecte);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        txtTypeYes.setCompoundDrawables(drawable,null,null,null);
        txtTypeNo.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * Puts the unselected icon on all five type options before one is marked again.
     */
    private void clearSingleSelectStyle() {
        Drawable drawable=ContextCompat.getDrawable(mContext,R.mipmap.singleunselecte);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        txtTypeRegister.setCompoundDrawables(drawable,null,null,null);
        txtTypeToupiao.setCompoundDrawables(drawable,null,null,null);
        txtTypeDianshang.setCompoundDrawables(drawable,null,null,null);
        txtTypeLicai.setCompoundDrawables(drawable,null,null,null);
        txtTypeOther.setCompoundDrawables(drawable,null,null,null);
    }

    private void addSingleSelectedStyle(TextView txt, int drawable) {
        Drawable adddrawable = ContextCompat.getDrawable(mContext, drawable);
        adddrawable.setBounds(0, 0, adddrawable.getMinimumWidth(), adddrawable.getMinimumHeight());
        txt.setCompoundDrawables(adddrawable, null, null, null);
    }

    /**
     * Opens the camera or gallery choice as a full-width sheet at the bottom of the screen; each
     * option dismisses it after starting its action.
     */
    private void customDialog() {
        dialog=new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cameraorgallery, null);
        TextView txt_camera = (TextView)view.findViewById(R.id.txt_camera);
        TextView txt_grallery = (TextView)view.findViewById(R.id.txt_grallery);//相册
        TextView txt_cancle = (TextView)view.findViewById(R.id.txt_cancle);//取消

        // 设置window样式
        dialog.setContentView(view);
        // 设置window属性
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置window的高度
        // With bottom gravity, y is the offset up from the bottom edge.
        lp.y = 20; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        dialog.show();
        txt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectToCamera();
                dialog.dismiss();
            }
        });
        txt_grallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectToGrallery();
                dialog.dismiss();
            }
        });
        txt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Storage write permission is checked first because the camera is told to save to step.png on
     * external storage; if it is missing, the camera opens from onRequestPermissionsResult once
     * granted.
     */
    private void selectToCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }else {
            getTocamera();
        }
    }
    /**
     * Routes picker results by request code: 1 (gallery) and 3 (camera) both go to the crop
     * screen, and 2 (crop) saves the cropped bitmap and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (data != null) {
                    Uri uri = data.getData();
                    cropRawPhoto(uri);

                } else {
                    Toast.makeText(this, "未选中有效图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:


                if (data != null) {
                    Bundle extras = data.getExtras();
                    // The crop result carries the bitmap in the "data" extra because cropRawPhoto
                    // asks for return-data.
                    bitmap = extras.getParcelable("data");
                    if (bitmap != null) {
                        // The same step.png is rewritten on every crop, so each upload sends only
                        // the newest image.
                        File file =new File(Environment.getExternalStorageDirectory(),"step.png");
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            // Written as JPEG at full quality into the file; if writing fails, the
                            // toast shows and no upload is sent.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The upload reply returns to onUpdateView with reqId 64, where the
                        // address joins mData.
                        controller.uploadImg(token,file,64);

                    } else {
                        Toast.makeText(this, "没有选择到图片", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case 3:

                // The camera result carries no data; the photo is read from step.png, where
                // getTocamera told the camera to save it. A cancelled camera saved nothing.
                if (resultCode != RESULT_OK) break;
                File tempfile = new File(Environment.getExternalStorageDirectory(),"step.png");
                cropRawPhoto(Uri.fromFile(tempfile));

                break;
            default:
                break;
        }
    }
    /**
     * 从相册选取图片
     */
    private void selectToGrallery() {
        // The chosen image comes back to onActivityResult as request code 1 and goes on to
        // cropping.
        Intent intentfromGrallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentfromGrallery.setType("image/*"); // 设置文件类型
        startActivityForResult(intentfromGrallery, 1);
    }

    /**
     * 开启调用系统相机的意图
     */
    private void getTocamera() {

        // The result returns as request code 3, whose handler reads step.png as the photo.
        Intent intentfromCameraCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //下面这句指定调用相机拍照后的照片存储的路径
        if (hasSDcard()) {

            intentfromCameraCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment

                            .getExternalStorageDirectory(),"step.png")));

        }

        startActivityForResult(intentfromCameraCapture, 3);

    }

    /**
     * Each request asks for one permission, so only grantResults[0] is read; code 6 continues to
     * the camera and code 7 to the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode ==MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if( grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //如果允许
               getTocamera();
            }else{
               //不允许，Toast提示用户授予调用系统相机的权力
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode ==MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if( grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //如果允许
                selectToGrallery();
            }else{
//不允许，Toast提示用户
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 判断sdcard是否被挂载
     */
    public boolean hasSDcard() {
        // True only when the external storage state is exactly MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;

        } else {
            return false;
        }
    }
    /**
     * Asks for a 1:1 crop scaled to 300 by 300 and returned inline as the "data" extra, under
     * request code 2.
     */
    public void cropRawPhoto(Uri uri){

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        //裁剪比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片尺寸
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        //裁剪结果通过data返回
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * The adapter's callback: an imgNum of 0 hides the image strip, and any other value shows it.
     */
    @Override
    public void itemClick(int imgNum) {
        if (imgNum==0){
            uplodeImgRecyclerview.setVisibility(View.GONE);
        }else{
            uplodeImgRecyclerview.setVisibility(View.VISIBLE);
        }
    }
}
