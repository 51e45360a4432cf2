/*
 * Shared log tag, the text commands sent to and from the server for joining and leaving, and the
 * maximum byte length for strings.
 */
package com.jallatix.friends.animal;

public class Constants {
	public static final String LOGTAG = "Candroid"; // 日志标签
	public static final String JOINREQUEST = "<JOIN>"; // 让服务器处理是否加入的命令
	public static final String JOINACCEPTED = "<JOINACCEPTED>";// 允许加入响应消息
	public static final String LEAVESOCKET = "<LEAVEGOUP>";// 离开命令
	public static final int BYTE_BUFFER_SIZE = 256;// 字符串字节最大长度

}
