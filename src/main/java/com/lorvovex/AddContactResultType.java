/*
 * A Gson type token that lets AddContactTask parse the decrypted login reply as a LoginResult.
 */
package com.lorvovex;

import com.elvitor.protocol.LoginResult;

final class AddContactResultType extends com.google.gson.reflect.TypeToken<LoginResult>
{
    final AddContactTask task;

    AddContactResultType(AddContactTask addcontacttask)
    {
        task = addcontacttask;
    }
}
