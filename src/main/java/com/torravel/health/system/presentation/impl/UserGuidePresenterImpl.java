/*
 * Builds a fixed list of twenty question-and-answer entries for a user guide about a body-fat
 * scale and its phone app, then passes the whole list to the view in one render call. The view
 * arrives through setView and is kept in a field that initData reads, so setView has to run first.
 * Entries are created, filled and added in numbered order, so each list position matches the
 * number at the start of its title. Nothing is cached: each initData call rebuilds the list and
 * renders it again.
 */
package com.torravel.health.system.presentation.impl;

import com.torravel.health.system.model.UserGuideDataModel;
import com.torravel.health.system.presentation.UserGuidePresenter;
import com.torravel.health.system.view.behavior.IUserGuideView;

import java.util.ArrayList;
import java.util.List;

public class UserGuidePresenterImpl implements UserGuidePresenter {

    /**
     * Set only by setView, so it stays null until then; initData calling render on a null field
     * would throw a NullPointerException.
     */
    IUserGuideView userGuideView;

    @Override
    public void initData() {
        // A new list is made on each call, so repeated calls never add duplicates to an earlier
        // list.
        List<UserGuideDataModel> dataModels = new ArrayList<>();
        UserGuideDataModel dataModel1 = new UserGuideDataModel();
        // Fields are set directly on the model, and the title carries its own number prefix, which
        // is not derived from the list index.
        dataModel1.title = "1、设备屏幕为何不亮？";
        // Embedded \n breaks split this answer into lettered points A and B inside one content
        // string.
        dataModel1.content = "A、电池电量是否足够。\nB、检查电池是否已装好。";
        // Inserting at index 0 into an empty list is the same as appending. Each later add passes
        // the current size as its index, so it also appends; an index above the size would throw
        // IndexOutOfBoundsException.
        dataModels.add(0, dataModel1);

        UserGuideDataModel dataModel2 = new UserGuideDataModel();
        dataModel2.title = "2、为何移动后，称重会重接近2kg？";
        dataModel2.content = "称重完成后，秤会进入归零复位，如果在归零复位前提起秤，会导致将秤本身重量排除在归零复位外，再次称重时就会将秤本身重量叠加到人体重量上面。所以在秤移动后，可以先踩踩秤，让秤进入复位归零，２-３秒后就可以测试啦。如果您的秤平常都不会移动的话，那就没问题可以直接测试。";
        // For example, after entry one the size is 1, so add(1, ...) places entry two right after
        // it; with index 2 here the call would throw instead.
        dataModels.add(1, dataModel2);

        UserGuideDataModel dataModel3 = new UserGuideDataModel();
        dataModel3.title = "3、电池能用多久？";
        dataModel3.content = "标配电池为试用电池，寿命与使用习惯相关，一般3-6个月。如果是更换的电池寿命跟选择电池的材质及型号有关系。";
        dataModels.add(2, dataModel3);

        UserGuideDataModel dataModel4 = new UserGuideDataModel();
        dataModel4.title = "4、是否合适孕妇使用？";
        dataModel4.content = "未有任何科学证明体脂率测试对孕妇有损伤，但也没有任何科学证明体脂率测试对孕妇没有损伤。建议穿鞋仅测量体重。";
        dataModels.add(3, dataModel4);

        UserGuideDataModel dataModel5 = new UserGuideDataModel();
        dataModel5.title = "5、体脂率等这些是怎么计算出来的？";
        dataModel5.content = "通过体重、年龄、身高等参数采用专用算法进行计算得出人体各项参数指标。";
        dataModels.add(4, dataModel5);

        UserGuideDataModel dataModel6 = new UserGuideDataModel();
        dataModel6.title = "6、BMI、体脂率等这些参数是什么意思？";
        // This one answer holds nine term definitions, each on its own line through \n.
        dataModel6.content = "BMI：身体质量指数，国际上常用的衡量人体胖瘦程度以及是否健康的一个标准。\n体脂率：人体内脂肪所占的比例。\n肌肉量：人体内的肌肉比例，是消耗热量的重要组织。\n内脏脂肪等级：内脏脂肪堆积的程度。\n基础代谢：人体在非活动状态下，维持生命所需必须消耗的能量。\n水分率：水分在身体中占的比例。\n骨量：骨量是指单位体积内，骨组织包括骨矿物质（钙、磷等）和骨基质（骨胶原、蛋白质、无机盐等）含量。\n皮下脂肪率：贮存于皮下的脂肪组织。\n体年龄：反映身体机能的一个指标。";
        dataModels.add(5, dataModel6);

        UserGuideDataModel dataModel7 = new UserGuideDataModel();
        dataModel7.title = "7、数据不正确，数据波动太大？";
        dataModel7.content = "测量的数据跟环境及人体状况有较大关系。需要确保秤放在平稳而坚硬的地板。人的一天随着水份变化会影响体重和体脂率，一天的数据会出现波动。所以尽量在每天同一时间同一条件下测量会更精确，测量时赤脚并尽量穿轻薄衣服。";
        dataModels.add(6, dataModel7);

        UserGuideDataModel dataModel8 = new UserGuideDataModel();
        dataModel8.title = "8、为何要光脚测量？";
        dataModel8.content = "人体各项参数指标采用专用算法计算，需要测量人体电阻，所以需要光脚，同时尽可能保证干净。";
        dataModels.add(7, dataModel8);

        UserGuideDataModel dataModel9 = new UserGuideDataModel();
        dataModel9.title = "9、为什么我的手机蓝牙跟设备连接不上？";
        dataModel9.content = "A、手机是否已经打开蓝牙，APP上有提示蓝牙未打开标识。\nB、是否之前已绑定过一台智能人体秤设备。如果手机已绑定一台智能人体秤设备，需要新增设备，需要在系统上按新增设备的方式操作。\nC、手机使用的系统及机型是否符合推荐：android4.3以上、需要支持蓝牙4.0。\nD、手机蓝牙是否已连接到其他蓝牙设备上了。\nE、重启一下手机蓝牙或者重启一下手机。";
        dataModels.add(8, dataModel9);

        UserGuideDataModel dataModel10 = new UserGuideDataModel();
        dataModel10.title = "10、为什么测试完成之后，当秤上的屏幕熄灭后再打开APP无法接受数据？";
        dataModel10.content = "A、需要正确测量出体脂率才能在秤的屏关闭后还能正确上传。\nB、正确测量完成后在５分钟内能正常上传数据，超过5分钟秤的蓝牙会关闭。";
        dataModels.add(9, dataModel10);

        UserGuideDataModel dataModel11 = new UserGuideDataModel();
        dataModel11.title = "11、为什么称重完成之后，5分钟内能接收数据，5分钟之后就不能接受数据？";
        dataModel11.content = "A、如果需要长时间能接收数据，必须保持蓝牙一直在发放信号，从使用角度考虑，用户在测量完后，舒服地躺在床上或者沙发上打开手机慢慢查看，５分钟时间足够。从环保角度考虑蓝牙一直在发送信号，等待接收数据会比较耗电。\nB、从另一方面考虑，目前家庭使用无线设备越来越多，如果长时间在传播，有可能会影响其他无线设备的正常使用。同时作为高频传输信号，在家里少一个还是比较好的，对于辐射虽然砖家都说没影响，但是大家懂的……";
        dataModels.add(10, dataModel11);

        UserGuideDataModel dataModel12 = new UserGuideDataModel();
        dataModel12.title = "12、为什么要正确测量出体脂率才能实现秤的屏关闭后数据还能上传到手机？";
        dataModel12.content = "大部分用户比较喜欢随时测量体重，我们提供LED屏显示体重可以方便用户快捷查看体重，无需要再打开手机，如果每次仅作体重测量都保持长时间的蓝牙连接，既不环保，也仅能在APP上显示体重。";
        dataModels.add(11, dataModel12);

        UserGuideDataModel dataModel13 = new UserGuideDataModel();
        dataModel13.title = "13、秤屏幕最上角的弧形LED在转是什么意思？";
        dataModel13.content = "是在测试脂肪，先测试体重，当体重数值在闪动的时候，说明已锁定体重了，如果您只是想看一下体重，此时就可以下秤了，如果您想测试脂肪，就需要等弧形的LED灯转动停止才表示测试完成。";
        dataModels.add(12, dataModel13);

        UserGuideDataModel dataModel14 = new UserGuideDataModel();
        dataModel14.title = "14、为什么放在不同的地面上，称重数据不一样？";
        dataModel14.content = "因为高精度传感器高度敏感，地面不平，或者放置在毛毯、软垫等柔软的表面，会导致数据不准确。";
        dataModels.add(13, dataModel14);

        UserGuideDataModel dataModel15 = new UserGuideDataModel();
        dataModel15.title = "15、电流通过人体会不会有危险？";
        dataModel15.content = "是非常弱的电流，不会造成任何影响。但是需要注意绝对不要与起搏器等体内植入医用器械、人工肺等用于维持生命医用器械及心电图等佩戴型医用器械合用，以上器械很可能由于误操作、事故等对身体造成明显伤害。";
        dataModels.add(14, dataModel15);

        UserGuideDataModel dataModel16 = new UserGuideDataModel();
        dataModel16.title = "16、安卓支持什么系统，支持那些手机";
        dataModel16.content = "Android系统支持android4.3，蓝牙4.0以上机型，代表机型有：三星S5 ，Note3，华为G6，HTC Desire816等";
        dataModels.add(15, dataModel16);

        UserGuideDataModel dataModel17 = new UserGuideDataModel();
        dataModel17.title = "17、一台智能人体秤设备能否与多台手机或者平板连接？";
        dataModel17.content = "支持与多台APP终端连接，但是不能在同一时间连接，如果已经有一台终端已连接秤，需要连接另一台，需要将已连接秤的终端退出APP，断开蓝牙连接。才能连接另一台。";
        dataModels.add(16, dataModel17);

        UserGuideDataModel dataModel18 = new UserGuideDataModel();
        dataModel18.title = "18、一台手机或者平板能否连接多台智能人体秤设备？";
        dataModel18.content = "在初次使用智能人体秤设备时，打开APP并打开设备会自动进行设备绑定，设备与手机绑定后，手机仅能连接该设备，如果手机需要连接另一台设备，需要在设置菜单里面添加绑定设备。";
        dataModels.add(17, dataModel18);

        UserGuideDataModel dataModel19 = new UserGuideDataModel();
        dataModel19.title = "19、为何未满18周岁有些指标测试不出来？";
        dataModel19.content = "未成年人未发育完全，内脏脂肪、肌肉量、骨量及体年龄测试均不准确，所以未显示出来。";
        dataModels.add(18, dataModel19);

        UserGuideDataModel dataModel20 = new UserGuideDataModel();
        dataModel20.title = "20、为何未满10周岁有些指标测试不出来？";
        dataModel20.content = "儿童在成长期指标测试不准确，所以仅能显示体重。";
        // Index 19 is the last insert, leaving twenty entries at positions 0 to 19 before
        // rendering.
        dataModels.add(19, dataModel20);


        // The view receives the list built in this call; the presenter keeps no reference to it
        // afterwards.
        this.userGuideView.render(dataModels);
    }

    @Override
    public void setView(IUserGuideView view) {
        // Replaces any earlier view, so the next initData renders only to this one.
        this.userGuideView = view;
    }


}
