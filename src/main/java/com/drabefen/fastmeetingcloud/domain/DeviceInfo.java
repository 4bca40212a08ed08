/*
 * Describes the current device for reporting, using android.os.Build, DeviceUtils and the company
 * id held in GlobalData at construction time. Fields the code does not read are set to the literal
 * "unknown". equals and hashCode use the same fourteen fields, so equal objects hash alike.
 */
package com.drabefen.fastmeetingcloud.domain;

import android.os.Build;

import com.drabefen.fastmeetingcloud.util.DeviceUtils;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.application.BaseApplication;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
	public static final long serialVersionUID = 0L;
	public String deviceId; // 设备Id
	/**
	 * Stays 0 if GlobalData has no company id yet.
	 */
	public int bpartnerId = 0; // 企业id
	public String deviceName; // 设备名称
	public String osVersion;
	public String manufacturer;
	public String brand;
	public String deviceModel;
	public String os;
	public String cpuModel;
	public String soundCardModel;
	public String videoCardModel;
	public String memoryModel;
	public String camaraModel;
	public String gpuModel;

	public DeviceInfo() {
		// Fields are filled in order; if one call throws, the exception is logged and every later
		// field keeps its default (null, or 0 for bpartnerId).
		try {
			this.deviceId = DeviceUtils.getDeviceId(BaseApplication.getContext());
			this.brand = Build.BRAND;
			// deviceName and deviceModel both take Build.MODEL.
			this.deviceName = Build.MODEL;
			this.os = DeviceUtils.getOs();
			this.osVersion = Build.VERSION.RELEASE;
			this.manufacturer = Build.MANUFACTURER;
			this.deviceModel = Build.MODEL;
			//cpu model
			this.cpuModel = Build.BOARD;
			//gpu model
			this.gpuModel = "unknown";
			//memory model
			this.memoryModel = "unknown";
			//sound card
			this.soundCardModel = "unknown";
			//video card
			this.videoCardModel = "unknown";
			//camera
			this.camaraModel = "unknown";
			setPartnerId();
		} catch (Exception e) {
			LogUtil.e("DeviceInfo", e);
		}
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}

		if (this == o) {
			return true;
		}

		if (!(o instanceof DeviceInfo)) {
			return false;
		}

		DeviceInfo deviceInfo = (DeviceInfo) o;

		// Compares field by field: bpartnerId as an int, the rest with String.equals.
		return this.deviceId.equals(deviceInfo.deviceId)
				&& this.bpartnerId == deviceInfo.bpartnerId
				&& this.brand.equals(deviceInfo.brand)
				&& this.manufacturer.equals(deviceInfo.manufacturer)
				&& this.deviceModel.equals(deviceInfo.deviceModel)
				&& this.deviceName.equals(deviceInfo.deviceName)
				&& this.os.equals(deviceInfo.os)
				&& this.osVersion.equals(deviceInfo.osVersion)
				&& this.cpuModel.equals(deviceInfo.cpuModel)
				&& this.gpuModel.equals(deviceInfo.gpuModel)
				&& this.memoryModel.equals(deviceInfo.memoryModel)
				&& this.soundCardModel.equals(deviceInfo.soundCardModel)
				&& this.videoCardModel.equals(deviceInfo.videoCardModel)
				&& this.camaraModel.equals(deviceInfo.camaraModel);

	}

	@Override
	public int hashCode() {

		// 简单实现哈希函数
		return this.deviceId.hashCode() + String.valueOf(this.bpartnerId).hashCode()
				+ this.brand.hashCode() + this.manufacturer.hashCode()
				+ this.deviceModel.hashCode() + this.deviceName.hashCode()
				+ this.os.hashCode() + this.osVersion.hashCode() + this.cpuModel.hashCode()
				+ this.gpuModel.hashCode() + this.memoryModel.hashCode()
				+ this.soundCardModel.hashCode() + this.videoCardModel.hashCode()
				+ this.camaraModel.hashCode();
	}

	/**
	 * Re-reading GlobalData's company id lets an existing object pick up a value set after
	 * construction.
	 */
	public void setPartnerId() {
		this.bpartnerId = GlobalData.getCompanyId();
	}

	@Override
	public String toString() {
		return "DeviceInfo{" +
				"deviceId='" + deviceId + '\'' +
				", bpartnerId=" + bpartnerId +
				", deviceName='" + deviceName + '\'' +
				", osVersion='" + osVersion + '\'' +
				", manufacturer='" + manufacturer + '\'' +
				", brand='" + brand + '\'' +
				", deviceModel='" + deviceModel + '\'' +
				", os='" + os + '\'' +
				", cpuModel='" + cpuModel + '\'' +
				", soundCardModel='" + soundCardModel + '\'' +
				", videoCardModel='" + videoCardModel + '\'' +
				", memoryModel='" + memoryModel + '\'' +
				", camaraModel='" + camaraModel + '\'' +
				", gpuModel='" + gpuModel + '\'' +
				'}';
	}
}
