package com.welvilor.humorous.bean;

/**
 * gif段子列表的返回数据, 与图片段子同形: showapi_res_body.contentlist 为 {title, img} 的列表
 */
public class GifJokeBean extends ImageJokeBean {
}
