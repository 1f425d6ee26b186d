/*
 * Rewrites a string value that contains "commonstorage" so it points at this machine's copy of the
 * common storage share; any other value is returned unchanged. The storage name is the path
 * segment that starts at "commonstorage". Everything after that segment is kept, and the part
 * before it is replaced. The new prefix is either the COMMON_STORAGE_DIR property (cross-platform
 * mode) or the path PipelineUtil maps for this host, used only when the value names the local host
 * name or IP address.
 */
package com.telvizo.utils;

import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.File;

public interface IUpdatePath {
    default Object getUpdatedValue(Object value, String localCommonStoragePath) {

        //value is accessing common storage path then going to update the path incase of common storage name mismatch
        if (value != null && value instanceof String && ((String) value).toLowerCase().contains("commonstorage")) {
            if (null != localCommonStoragePath && !localCommonStoragePath.trim().isEmpty()) {
            	localCommonStoragePath = localCommonStoragePath.replace("/", File.separator);
                int index = ((String) value).toLowerCase().indexOf("commonstorage");
                String tempPath = new File((String) value).toString().substring(index);
                String commonStorageName = tempPath;
                if(tempPath.contains(File.separator)) {
                	commonStorageName = tempPath.substring(0,tempPath.indexOf(File.separator));
                }
                // For example, "/mnt/CommonStorage1/runs/a.bam" with "/" as the separator gives
                // index 5 and the name "CommonStorage1", so this index is 19 and the kept part is
                // "/runs/a.bam".
                int firstPartIndex = ((String) value).toLowerCase().indexOf("commonstorage") + commonStorageName.length();
                if (PipelineUtil.isCrossPlatForm()) {
                    // Swapping one separator character for another keeps the length, so
                    // firstPartIndex still points at the same spot.
                    value = ((String) value).replace("/", File.separator);
                    value = ((String) value).replace("\\", File.separator);
                    localCommonStoragePath = localCommonStoragePath.replace("\\\\", File.separator);
                    // The prefix comes from the property, not the argument, and is applied only if
                    // that directory exists.
                    localCommonStoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
                    if (localCommonStoragePath != null && new File(localCommonStoragePath).exists()) {
                        String secondPart = (String) ((String) value).subSequence(firstPartIndex, ((String) value).length());
                        value = localCommonStoragePath + secondPart;
                    }
                } else if (((String) value).toLowerCase().contains(PipelineUtil.getLocalHostName().toLowerCase())
                        || ((String) value).contains(PipelineUtil.getLocalIPAddress())) {
                    localCommonStoragePath = PipelineUtil.getLocalCommonStoragePath(commonStorageName, PipelineUtil.getLocalHostName());
                    if (localCommonStoragePath == null || localCommonStoragePath.isEmpty()) {
                        // With no local mapping for this host, the value is returned unchanged.
                        return value;
                    }
                    String secondPart = (String) ((String) value).subSequence(firstPartIndex, ((String) value).length());
                    value = localCommonStoragePath + secondPart;
                }
            }
        }
        return value;
    }
}
