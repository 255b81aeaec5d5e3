package com.lorvovex;

import com.elvitor.protocol.UserContactListResult;

final class ContactTypeToken extends com.b.a.c.a_2<UserContactListResult>
{
    final EditContactTask task;

    ContactTypeToken(EditContactTask editcontacttask)
    {
        task = editcontacttask;
    }
}
