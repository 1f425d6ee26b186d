package com.telvizo.genepanel.entities;

/**
 * POJO holding a logical disk's device id, drive type and volume serial number.
 */
public class LogicalDiskDetail {
	
	// fields.
	private String deviceId;
	private int driveType;
	private String volumeSerialNumber;
	
	// constructor
	public LogicalDiskDetail(String deviceId, String driveType, String volumeSerialNumber) {		
		this.deviceId = deviceId.trim();
		this.driveType = Integer.parseInt(driveType.trim());
		this.volumeSerialNumber = volumeSerialNumber.trim();
	} // end of constructor

	// getter and setters.
	public String getDeviceId() {
		return (deviceId);
	} // end of getDeviceId.
	
	public void setDeviceId( String deviceId ) {
		this.deviceId = deviceId;
	} // end of setDeviceId.
	
	public int getDriveType() {
		return (driveType);
	} // end of getDriveType.
	
	public void setDriveType( int driveType ) {
		this.driveType = driveType;
	} // end of setDriveType.
	
	public String getVolumeSerialNumber() {
		return (volumeSerialNumber);
	} // end of getVolumeSerialNumber.
	
	public void setVolumeSerialNumber(String volumeSerialNumber) {
		this.volumeSerialNumber = volumeSerialNumber;
	} // end of setVolumeSerialNumber.

	// toString() for class LogicalDiskDetail.
	@Override
	public String toString() {
		return(this.deviceId + "_" + this.volumeSerialNumber + "_" + this.driveType );
	} // end of toString() method.
	
} // end of class.
