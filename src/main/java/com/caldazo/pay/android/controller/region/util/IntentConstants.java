package com.caldazo.pay.android.controller.region.util;

/**
 * Intent extra keys shared by the image picker screens; sender and receiver must use the same
 * strings, so changing one breaks both sides.
 */
public class IntentConstants {

    /**
     * 存放已经选中的图片 或者 要固定显示的图片（这个可能不是用户图片都在该list中）
     * <p/>
     * 用例list中是否包含di，用法，
     * 1.可以用来初始化list中的数据---只针对来源于添加网络图片的怕显示
     * 2.选中图片的时候，判断这个是否被选过，再init applist的各个item状态
     */
    public static final String EXTRA_IMAGE_LIST = "image_list";

    /**
     * 可加入相册 图片的数量，给selectpicture使用
     */
    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";

    /**
     * 从给图片的activity--》selectpicture的时候，需要callback什么时候可以加入图片
     * 实时更新已经选中的图片数目
     */
    public static final String EXTRA_CAN_ADD_FLAG = "can_add_image";

    /**
     * 一次多可以选择select的加入item的数量 传·给select
     */
    public static final String EXTRA_ONE_ADD_IMAGE_SIZE = "one_add_image_size";

    /**
     * 分组选择的 文件夹 名字
     */
    public static final String EXTRA_BUCKET_NAME = "buck_name";

    /**
     * 当前展示的图片位置 viewpager需要
     */
    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";

}
