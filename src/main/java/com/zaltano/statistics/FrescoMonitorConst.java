/*
 * Holds string constants that name monitoring event types and the fields recorded with them,
 * grouped by the section comments. Every member is a public static final String, and the private
 * constructor keeps the class from being instantiated, so callers only read the constants
 * directly.
 */
package com.zaltano.statistics;

final public class FrescoMonitorConst {

    //版本号
    public static final String LOG_VERSION = "log_version";
    public static final String LOG_TYPE = "log_type";
    public static final String DURATION = "duration";

    //监控事件类型定义
    public static final String MONITOR_IMAGE_V2 = "image_monitor_v2";
    public static final String MONITOR_IMAGE_ERROR_V2 = "image_monitor_error_v2";
    public static final String MONITOR_IMAGE_Exceed_Limit_V2 = "image_monitor_exceed_limit_v2";

    //基本
    public static final String URI = "uri";
    public static final String CONTENT_LENGTH = "content_length";
    public static final String IMAGE_RAM_SIZE = "image_ram_size";
    public static final String DECODE_DURATION = "decode_duration";
    /**
     * The constant name and its value differ: IS_NETWORK_DOWNLOAD holds is_request_network, so
     * text searches must use the value.
     */
    public static final String IS_NETWORK_DOWNLOAD = "is_request_network";

    //公共扩展
    public static final String ERR_CODE = "err_code";
    public static final String ERR_DESC = "err_desc";
    public static final String TIMESTAMP = "timestamp";
    public static final String X_RESPONSE_CACHE = "x_response_cache";

    //IMAGEX相关扩展
    public static final String IMAGEX_CONSISTENCY = "imagex_consistency";
    public static final String IMAGEX_TRUE_FMT = "imagex_true_fmt";
    public static final String IMAGEX_WANT_FMT = "imagex_want_fmt";
    public static final String IMAGEX_DEMOTION = "imagex_demotion";
    public static final String HIT_CDN_CACHE = "hit_cdn_cache";

    //加载成功
    public static final String IMAGEX_LOAD_MONITOR = "imagex_load_monitor";
    public static final String FILE_CONSISTENT = "file_consistent";
    public static final String FILE_SIZE = "file_size";
    public static final String RETRY_OPEN = "retry_open";
    public static final String IMAGE_SDK_VERSION = "image_sdk_version";
    public static final String IMAGE_QUALITY = "image_quality";
    public static final String APPLIED_IMAGE_SIZE = "applied_image_size";
    public static final String INTENDED_IMAGE_SIZE = "intended_image_size";
    public static final String IMAGE_TYPE = "image_type";
    public static final String IMAGE_SIZE = "image_size";
    /**
     * These three values use camelCase (isCrop, sampleSize, regionToDecode), unlike the snake_case
     * of the other keys, so they must be matched exactly as written.
     */
    public static final String EXTRA_IS_CROP = "isCrop";
    public static final String SAMPLE_SIZE= "sampleSize";
    public static final String EXTRA_REGION_TO_DECODE = "regionToDecode";

    //加载过程中的状态记录
    public static final String IMAGE_COUNT = "image_count";
    public static final String LOAD_STATUS = "load_status";
    public static final String FIRST_INTERMEDIATE_RESULT = "first_intermediate_result";

    //加载失败
    public static final String IMAGEX_LOAD_MONITOR_ERROR = "imagex_load_monitor_error";

    public static final String SR_WIDTH = "sr_width";
    public static final String SR_HEIGHT = "sr_height";
    public static final String SR_DURATION = "sr_duration";
    public static final String SR_ERROR = "sr_err";
    public static final String SR_STRETCH = "sr_stretch";
    /**
     * SR_MODE holds sr_type and SR_ERROR holds sr_err, so these constant names do not mirror their
     * values.
     */
    public static final String SR_MODE = "sr_type";
    public static final String SR_STATUS = "sr_status";
    /**
     * INIT_TIME_SPENT lacks the SR_ prefix, yet its value still starts with sr_ like the rest of
     * this group.
     */
    public static final String INIT_TIME_SPENT = "sr_init_time";
    public static final String SR_PROCESS_TIME = "sr_process_time";


    private FrescoMonitorConst() {
    }
}
