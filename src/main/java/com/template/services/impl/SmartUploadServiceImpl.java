/*
 * Uploads multipart files to a COS bucket and deletes them again by file name. upload builds its
 * own client from the credentials and region in CosConfig, then for each file derives a key with
 * getFilePath, puts the stream with its size and content type, marks the object public-read and
 * appends the config path plus key to a comma-joined result. The client is shut down in the
 * finally block whether the loop finishes or fails. deleteByFileName runs the name through the
 * same getFilePath, so it targets the key that upload would have written for that name.
 */
package com.template.services.impl;

import cn.hutool.core.util.StrUtil;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.model.CannedAccessControlList;
import com.qcloud.cos.model.ObjectMetadata;
import com.qcloud.cos.model.PutObjectRequest;
import com.qcloud.cos.region.Region;
import com.template.common.utils.TimeExchange;
import com.template.config.CosConfig;
import com.template.services.SmartUploadService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传 腾讯云
 */
@Service
public class SmartUploadServiceImpl implements SmartUploadService {

    @Resource
    private COSClient cosClient;
    @Resource
    private CosConfig cosConfig;

    @Override
    public String upload(MultipartFile[] files) {
        // 用户身份信息
        COSCredentials cred = new BasicCOSCredentials(cosConfig.getSecretId(),
                cosConfig.getSecretKey());
        // 地域信息
        Region region = new Region(cosConfig.getRegion()); // 设置一个默认的存储桶地域
        ClientConfig clientConfig = new ClientConfig(region);
        // 生成 cos 客户端。
        COSClient cosClientU = new COSClient(cred, clientConfig);

        String response = null;
        String res = "";
        // An empty files array skips the loop and returns an empty string.
        try {
            for (MultipartFile file : files) {
                System.out.println("运行时间1："+TimeExchange.DateToString(new Date()));
                String originalFileName = file.getOriginalFilename();
                System.out.println("运行时间2："+TimeExchange.DateToString(new Date()));
                InputStream inputStream = null;
                System.out.println("运行时间3："+TimeExchange.DateToString(new Date()));
                // getInputStream is the step in the loop that can throw IOException, which drops
                // control into the catch below.
                inputStream = file.getInputStream();
                System.out.println("运行时间4："+TimeExchange.DateToString(new Date()));
                // Every upload goes under the excelModel folder, so two files with the same
                // sanitized name overwrite each other.
                String filePath = getFilePath(originalFileName, "excelModel");
                System.out.println("运行时间5："+TimeExchange.DateToString(new Date()));
                //获取bucket空间名称
                String bucketName = cosConfig.getBucketName();
                System.out.println("运行时间6："+TimeExchange.DateToString(new Date()));
                ObjectMetadata objectMetadata = new ObjectMetadata();
                System.out.println("运行时间7："+TimeExchange.DateToString(new Date()));
                // The length is taken from the multipart size so the SDK knows how many bytes to
                // read from the stream.
                objectMetadata.setContentLength(file.getSize());
                System.out.println("运行时间8："+TimeExchange.DateToString(new Date()));
                objectMetadata.setContentType(file.getContentType());
                System.out.println("运行时间9："+TimeExchange.DateToString(new Date()));
                //文件名为原来的名称
                PutObjectRequest putObjectRequest =
                        new PutObjectRequest(bucketName, filePath, inputStream, objectMetadata);
                System.out.println("运行时间10："+TimeExchange.DateToString(new Date()));
                cosClientU.putObject(putObjectRequest);

                System.out.println("运行时间11："+TimeExchange.DateToString(new Date()));
                // The object is made public-read after the put, so the URL returned below can be
                // opened without a signature.
                cosClientU.setObjectAcl(bucketName, filePath, CannedAccessControlList.PublicRead);
                System.out.println("运行时间12："+TimeExchange.DateToString(new Date()));
                //返回上传的路径
                String url = cosConfig.getPath() + "/" + filePath;
                System.out.println("运行时间11："+TimeExchange.DateToString(new Date()));
                res += url + ",";
            }
            // The trailing comma is stripped, e.g. two files give
            // "path/excelModel/a.png,path/excelModel/b.png".
            String paths = StrUtil.removeSuffix(res, ",");
            response = paths;
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            // response is assigned only after the loop, so a failure returns null, and files
            // already put stay in the bucket.
            return response;
        } finally {
            cosClientU.shutdown();
        }
    }

    @Override
    public void deleteByFileName(String fileName) {
        cosConfig.cosClient();
        // The same folder and sanitizing as upload must be used here, or the key will not match.
        String filePath = getFilePath(fileName, "excelModel");
        cosClient.deleteObject(cosConfig.getBucketName(), filePath);
    }

    //文件夹名不存在则会自动创建
    private String getFilePath(String originalFileName, String folder) {
        // The extension starts at the last dot, e.g. "my report.v1.xlsx" gives ".xlsx"; a name
        // with no dot gets no extension.
        String fileType = originalFileName.contains(".") ? originalFileName.substring(originalFileName.lastIndexOf(".")) : "";
        String filePath = folder + "/";
        // Every character other than ASCII letters, digits and CJK ideographs becomes "_", so "my
        // report.v1" becomes "my_report_v1" and the key is "excelModel/my_report_v1.xlsx".
        String fileStr = StrUtil.removeSuffix(originalFileName, fileType).replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", "_");
        filePath += fileStr + fileType;
        return filePath;
    }
}
