/*
 * Converts a UserDto response into the domain User by copying its account, token and timestamp
 * fields; the error and code fields are not carried over.
 */
package cat.ccma.news.data.user.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.user.entity.dto.UserDto;
import cat.ccma.news.domain.user.model.User;

import java.util.List;

public class UserDtoMapper implements Mapper<User, UserDto> {

    @Override
    public User dataToModel(final UserDto userData) {
        User user;
        // A null input yields null rather than an empty User.
        if (userData != null) {
            user = new User();

            user.setAccessToken(userData.getAccessToken());
            user.setRefreshToken(userData.getRefreshToken());
            user.setEmail(userData.getEmail());
            user.setName(userData.getName());
            user.setSurname(userData.getSurname());
            user.setTimestamp(userData.getTimestamp());
            user.setUsername(userData.getUsername());

            // The null checks keep a missing identifier from clearing the value; if neither i nor
            // idint is present, setI is never called.
            if (userData.getI() != null) {
                user.setI(userData.getI());
            }

            // idint takes precedence over i when both are present
            if (userData.getIdint() != null) {
                // Example: i = "a" with idint = "b" gives a User whose i is "b", while i = "a"
                // alone gives "a".
                user.setI(userData.getIdint());
            }
        } else {
            user = null;
        }
        return user;
    }

    @Override
    public List<User> dataListToModelList(final List<UserDto> userDTOs) {
        return null;
    }

    @Override
    public UserDto modelToData(final User user) {
        return null;
    }

    @Override
    public List<UserDto> modelLisToDataList(List<User> modelList) {
        return null;
    }

}
