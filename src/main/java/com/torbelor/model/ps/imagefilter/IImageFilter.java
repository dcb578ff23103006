package com.torbelor.model.ps.imagefilter;

/**
 * 实现图层滤镜效果的接口
 * T 表示滤镜处理的图层类型
 */
public interface IImageFilter<T> {
}
