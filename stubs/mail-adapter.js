// Stand-in for mail delivery, which can't be had on this machine: parse-server's email adapter that,
// instead of sending a mail, writes each link to <dir>/<username>.link and to the log, so that a
// person or a test can open it.
const fs = require('fs');
const path = require('path');

module.exports = function mailAdapter(dir) {
  fs.mkdirSync(dir, { recursive: true });
  const writeLink = ({ link, user }) => {
    fs.writeFileSync(path.join(dir, user.get('username') + '.link'), link);
    console.log('mail to ' + user.get('email') + ': ' + link);
  };
  return {
    sendVerificationEmail: writeLink,
    sendPasswordResetEmail: writeLink,
    sendMail: ({ to, text }) => console.log('mail to ' + to + ': ' + text),
  };
};
