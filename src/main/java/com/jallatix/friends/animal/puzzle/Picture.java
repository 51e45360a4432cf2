/*
 * Plain data record for one puzzle tile, pairing its current and pre-shuffle positions with its
 * image piece.
 */
package com.jallatix.friends.animal.puzzle;

import android.graphics.Bitmap;

public class Picture{
	//存放每个方格的坐标位置
	public int x=0;
	public int y=0;
		
	//存放打乱后方格的原始坐标
	public int ox=0;
	public int oy=0;
		
	//存放方格图片信息
	public Bitmap bitamp=null;
	
	//方格移动后应该在的位置数值标记
	public int value= 0;
	
	//方格原始位置数值标记
	public int oValue=0;
}
