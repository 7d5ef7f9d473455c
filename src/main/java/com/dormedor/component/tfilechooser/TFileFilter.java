package com.dormedor.component.tfilechooser;

import javax.swing.filechooser.FileFilter;

/**
 * <p>Title: 文件过滤器类,可以按照扩展名过滤</p>
 */
public abstract class TFileFilter extends FileFilter {
	/**
	 * 获取本过滤器响应的文件扩展名,也就是说说明本过滤器可以显示具有什么扩展名的文件
	 * @return 返回本过滤器响应的文件扩展名,如html,xml等
	 */
	public abstract String getExtension();
}
