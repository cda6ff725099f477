package com.tellevan.fusion5.entity.upload;

/**
 * Getter-only key id, secret and token; nothing here assigns them, so each stays null unless set
 * reflectively.
 */
public class CredentialsDTO {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
