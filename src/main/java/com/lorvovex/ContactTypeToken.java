/*
 * Gives Gson the generic UserContactListResult type so EditContactTask can parse the decrypted
 * contact reply.
 */
package com.lorvovex;

import com.elvitor.protocol.UserContactListResult;

final class ContactTypeToken extends com.google.gson.reflect.TypeToken<UserContactListResult>
{
    final EditContactTask task;

    ContactTypeToken(EditContactTask editcontacttask)
    {
        task = editcontacttask;
    }
}
