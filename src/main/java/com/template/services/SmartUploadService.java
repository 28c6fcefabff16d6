/*
 * Declares file handling: upload takes an array of multipart files and returns one String, and
 * deleteByFileName removes a file by name.
 */
package com.template.services;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SmartUploadService {

    String upload(MultipartFile[] uploadFile);

    void deleteByFileName(String fileName);

}
