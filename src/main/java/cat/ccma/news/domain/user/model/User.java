/*
 * Mutable holder for user account and session data; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package cat.ccma.news.domain.user.model;

import lombok.Data;

@Data
public class User {
    private String username;
    private String email;
    private String name;
    private String accessToken;
    private String refreshToken;
    private String surname;
    /**
     * Primitive long, so it defaults to 0 when never set.
     */
    private long timestamp;
    private String i;
}
