/*
 * Handles administrator accounts: first registration and later registrations, login, and password
 * change. Login looks up the account by name and rejects frozen accounts before checking the
 * password. It then returns a JWT and a "userhead" value, which is the AES-encrypted account id.
 * ChangePassword takes that userhead back from the user_head header, decrypts it to find the
 * account, and re-checks freeze state and the old password. Password checks accept both BCrypt
 * hashes and older AES-encrypted values, while new passwords are always stored as BCrypt hashes.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.LoginControllerAPI;
import cn.hutool.crypto.digest.BCrypt;

import com.template.common.utils.AesUtils;
import com.template.common.utils.JWTUtil;
import com.template.common.utils.paramUtils;
import com.template.model.enumModel.eStatu;
import com.template.model.pojo.RepairAdmin;
import com.template.model.request.changePasswordRequest;
import com.template.model.request.loginRequest;
import com.template.model.result.CommonResult;
import com.template.model.vo.LoginVO;
import com.template.services.RepairAdminService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginController implements LoginControllerAPI {

    @Autowired
    private RepairAdminService repairAdminService;

    /**
     * 密码校验：BCrypt散列比对，早先以AES加密保存的密码仍按原方式比对
     */
    private static boolean passwordMatches(String password, String saved) {
        // A saved value starting with "$2" is treated as a BCrypt hash. Any other value is
        // compared by AES-encrypting the candidate, which only matches if encrypt gives the same
        // output for the same input. A null saved value throws NullPointerException.
        return saved.startsWith("$2") ? BCrypt.checkpw(password, saved) : AesUtils.encrypt(password).equals(saved);
    }
    /**
     * 返回系统版本信息
     * @return
     */
    @Override
    @PassToken
    public CommonResult queryReduce(){
        return CommonResult.ok("当前系统版本为：1V");
    }

    /**
     * 管理员注册，首个管理员之后须由已登录的管理员注册
     * @param registerdo
     * @param bindingResult
     * @param token
     * @return
     */
    @Override
    @PassToken
    public CommonResult Register(@RequestBody RepairAdmin registerdo, BindingResult bindingResult, @RequestHeader(value = "token", required = false) String token){
        if(registerdo==null){
            return CommonResult.fail("请传递参数");
        }
        // While the table is empty, anyone may register the first admin. After that, the token
        // must carry the id of an existing admin. This check runs before field validation, so an
        // unauthorised caller gets this message even when the body is invalid.
        if(repairAdminService.count()>0 && repairAdminService.getRepairById(JWTUtil.getUserId(token))==null){
            return CommonResult.fail("请由管理员登录后注册新管理员");
        }
        if(bindingResult.hasErrors()){
            String st=paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        int result=0;
        try{
            result=repairAdminService.insertRepairAdmin(registerdo);
        }catch (Exception e){
            // A unique-key violation on the account column is recognised by the constraint name in
            // the cause's text. If the cause is null, String.valueOf gives "null", so the generic
            // failure message is returned.
            if(String.valueOf(e.getCause()).contains("'repair_admin.account_un'")){
                return CommonResult.fail("该账号已存在！");
            }else {
                return CommonResult.fail("系统异常，注册失败！");
            }
        }
        if(result>0){
            return CommonResult.ok("注册成功！");
        }
        return CommonResult.fail("注册失败！");
    }

    /**
     * 管理员登录
     * @param request
     * @param bindingResult
     * @return
     */
    @Override
    @PassToken
    public CommonResult Login(@RequestBody loginRequest request, BindingResult bindingResult){
        if (request == null) {
            return CommonResult.fail("请传递参数");
        }
        if(bindingResult.hasErrors()){
            String st=paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        RepairAdmin result=repairAdminService.getRepairByAccount(request.getAccount());
        if (result == null) {
            return CommonResult.fail("账号或密码错误");
        }
        // The freeze check comes before the password check, so a frozen account is reported as
        // frozen even when the wrong password is given.
        if(result.getStatu()==eStatu.Freeze.getValue()){
            return CommonResult.fail("该账号已被冻结");
        }
        if(!passwordMatches(request.getPassword(), result.getPassword())){
            return CommonResult.fail("密码错误");
        }
        String token=JWTUtil.getToken(result.getId());
        LoginVO login=new LoginVO();
        login.setToken(token);
        login.setTokenTtl(JWTUtil.getExpired());
        login.setUserName(result.getUsername());
        // userhead is the AES-encrypted id, which ChangePassword decrypts from the user_head
        // header to find the account.
        login.setUserhead(AesUtils.encrypt(result.getId()));
        return CommonResult.ok("登录成功",login);
    }

    /**
     * 管理员修改密码
     * @param cpr
     * @param userhead
     * @param bindingResult
     * @return
     */
    @Override
    public CommonResult ChangePassword(changePasswordRequest cpr, BindingResult bindingResult, @RequestHeader("user_head") String userhead){
        if(bindingResult.hasErrors()){
            String st=paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // Confirmation is compared before any lookup, so a mismatch never touches the database.
        if(!cpr.getNewPassword().equals(cpr.getConfirmPassword())){
            return CommonResult.fail("确认密码和新密码不一致！");
        }
        String userID= AesUtils.decrypt(userhead);
        RepairAdmin operateData=repairAdminService.getRepairById(userID);
        if(operateData==null){
            return CommonResult.fail("当前账号不合法！");
        }
        if(operateData.getStatu()==eStatu.Freeze.getValue()){
            return CommonResult.fail("该账号已被冻结");
        }
        if (!passwordMatches(cpr.getOldPassword(), operateData.getPassword())) {
            return CommonResult.fail("原密码错误！");
        }
        RepairAdmin ra=new RepairAdmin();
        ra.setId(userID);
        // Only id and the new BCrypt hash are set, so a password stored in the old AES form
        // becomes BCrypt after a change.
        ra.setPassword(BCrypt.hashpw(cpr.getNewPassword()));
        int result=repairAdminService.updateRepairAdmin(ra);
        return result>0?CommonResult.ok("修改成功"):CommonResult.fail("修改失败");
    }
}
